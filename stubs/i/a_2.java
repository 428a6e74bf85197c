// Stand-in for the measurement job service's holder of its service-side implementation.
package i;

public final class a_2 {
    public final Object a;

    public a_2(Object a) { this.a = a; }
}
