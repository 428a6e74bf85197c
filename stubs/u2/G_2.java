// Stand-in for a measurement flag: a default value that config may replace.
package u2;

public final class G_2 {
    public volatile Object v;

    public G_2(Object v) { this.v = v; }

    public Object a(Object appId) { return v; }
}
