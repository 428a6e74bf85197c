// Stand-in for the default wall clock (callers read System.currentTimeMillis()).
package h2;

public final class b_2 {
}
