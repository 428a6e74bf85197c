// Stand-in for the uploader's helper.
package u2;

public final class h0_2 {
    public final H1_2 a;

    public h0_2(H1_2 a) { this.a = a; }
}
