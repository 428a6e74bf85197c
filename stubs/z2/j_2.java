// Stand-in for the Play services tasks library's executors.
package z2;

public final class j_2 {
    public static final Z0.o_2 b = new Z0.o_2();
}
