// Stand-in for the measurement flag constants.
package u2;

public final class z_2 {
    public static final G_2 L0 = new G_2(false), Q0 = new G_2(true), y = new G_2(60000L), r0 = new G_2(10),
            p0 = new G_2(1209600000L);
}
