// Stand-in for a consent status, with its stored character.
package u2;

public enum F0_2 {
    UNINITIALIZED('-'), DENIED('0'), GRANTED('1');

    public final char c;

    F0_2(char c) { this.c = c; }

    public static F0_2 a(String value) {
        return "granted".equals(value) ? GRANTED : "denied".equals(value) ? DENIED : UNINITIALIZED;
    }

    public static F0_2 b(char c) {
        for (F0_2 f : values()) if (f.c == c) return f;
        return UNINITIALIZED;
    }
}
