// Stand-in for the Play services app set API's AppSetIdInfo (ID and scope).
package X1;

public final class b_2 {
    public final String a;
    public final int b;

    public b_2(String a, int b) { this.a = a; this.b = b; }
}
