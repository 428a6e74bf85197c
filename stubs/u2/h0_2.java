// Stand-in for the uploader's helper.
package u2;

public final class h0_2 {
    public h0_2(H1_2 a) {}
}
