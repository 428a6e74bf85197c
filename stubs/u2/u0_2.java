// Stand-in for the measurement service binder over the uploader.
package u2;

public final class u0_2 {
    public final H1_2 x;

    public u0_2(H1_2 x) { this.x = x; }
}
