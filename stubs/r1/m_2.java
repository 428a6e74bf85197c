// Stand-in for the preconditions helper.
package r1;

public final class m_2 {
    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static void j(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
