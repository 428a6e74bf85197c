// Stand-in for the Play services tasks library's SuccessContinuation.
package z2;

public interface g_2 {
    h_2 n(Object result) throws Exception;
}
