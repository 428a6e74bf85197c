// Stand-in for a service call carrying only the app data.
package u2;

public class j1_2 extends y0_2 {
    public j1_2(c1_2 a, J1_2 b, int d) { super(a, b, null, d); }
}
