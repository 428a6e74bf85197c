// Stand-in for the Play services tasks library's continueWith / continueWithTask continuation.
package z2;

public final class m_2 implements c_2, d, e_2 {
    public interface a { Object d(h_2 task) throws Exception; }

    public final a z;
    public final r_2 A;

    public m_2(a z, r_2 A) { this.z = z; this.A = A; }

    /**
     * The result goes straight to A without calling the continuation z, unlike Play services
     * continueWith, which completes the new task with what the continuation returns.
     */
    public void c(Object result) { A.t(result); }
    public void k(Exception e) { A.s(e); }
    public void f(h_2 task) { if (task.m()) A.u(); }
}
