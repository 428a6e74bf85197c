// Stand-in for the Play services tasks library's Task.
package z2;

import java.util.concurrent.Executor;

public abstract class h_2 {
    public abstract boolean m();
    public abstract Exception j();
    public abstract Object k();
    public abstract h_2 e(Executor x, e_2 l);
    public abstract h_2 d(Executor x, d l);
    public abstract h_2 a(Executor x, c_2 l);
}
