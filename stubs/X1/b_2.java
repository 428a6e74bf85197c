// Stand-in for the Play services app set API's AppSetIdInfo (its ID).
package X1;

public final class b_2 {
    public final String a;

    /**
     * Drops the scope argument, which the real AppSetIdInfo keeps and returns from getScope().
     */
    public b_2(String a, int b) { this.a = a; }
}
