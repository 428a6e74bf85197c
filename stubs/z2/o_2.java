// Stand-in for the Play services tasks library's listener holder (z lock, A listener), also its success continuation (z continuation, A task).
package z2;

public final class o_2 implements c_2, d, e_2 {
    public final Object z, A;

    public o_2(Object z, Object A) { this.z = z; this.A = A; }

    public void c(Object result) { ((r_2) A).t(result); }
    public void k(Exception e) { ((r_2) A).s(e); }
    public void f(h_2 task) { if (task.m()) a(); }
    public void a() { ((r_2) A).u(); }
}
