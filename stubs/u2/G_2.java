// Stand-in for a measurement flag with its default value.
package u2;

public final class G_2 {
    public final Object v;

    public G_2(Object v) { this.v = v; }

    public Object a(Object appId) { return v; }
}
