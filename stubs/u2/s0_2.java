// Stand-in for the trigger URI fetch started at once: hands the registration to the worker.
package u2;

public final class s0_2 implements Runnable {
    final J0_2 a;

    public s0_2(J0_2 a, int kind) { this.a = a; }

    public void run() { a.q().A(a::T); }
}
