// Stand-in for a plugin's deferred task.
package e6;

public final class p_2 {
    public final Runnable a;

    public p_2(Runnable a) { this.a = a; }

    public void b() { a.run(); }
}
