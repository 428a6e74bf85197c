// Stand-in for the Kotlin runtime's null checks.
package checks;

public class Checks {
    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
