// Stand-in for a request to raise a shared limit from the value it saw.
package y6;

public final class l_2 {
    public final long a;
    public final m_2 b;

    public l_2(long a, m_2 b) { this.a = a; this.b = b; }
}
