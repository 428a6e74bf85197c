// Stand-in for the uploader's service helper.
package u2;

public final class a0_2 {
    public final H1_2 a;

    public a0_2(H1_2 a) { this.a = a; }
}
