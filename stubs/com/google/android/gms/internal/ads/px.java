// Stand-in for the ads library's future helpers.
package com.google.android.gms.internal.ads;

import L1.F_2;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class px {
    // Gets the result, waiting through interrupts.
    public static Object x(Future f) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try { return f.get(); } catch (InterruptedException e) { interrupted = true; }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    public static F_2 C(Object o) { return new F_2(o.getClass().getSimpleName()); }
}
