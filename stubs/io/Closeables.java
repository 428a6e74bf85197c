// Stand-in for the Kotlin runtime's closeFinally: closes, keeping a close failure as suppressed when already failing.
package io;

import android.database.Cursor;

public class Closeables {
    public static void closeFinally(Cursor cursor, Throwable cause) {
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
