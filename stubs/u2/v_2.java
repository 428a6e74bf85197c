// Stand-in for the runtime's core component.
package u2;

public class v_2 extends a0.c_2 {
    public v_2(t0_2 o) { super(o); }
}
