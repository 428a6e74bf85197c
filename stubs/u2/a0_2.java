// Stand-in for the uploader's service helper.
package u2;

public final class a0_2 {
    public a0_2(H1_2 a) {}
}
