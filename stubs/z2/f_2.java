// Stand-in for the Play services tasks library's wrapper of a task's failure.
package z2;

public final class f_2 extends RuntimeException {
    public f_2(Throwable cause) { super(cause); }
}
