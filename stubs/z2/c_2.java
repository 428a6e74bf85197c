// Stand-in for the Play services tasks library's OnCompleteListener.
package z2;

public interface c_2 {
    void f(h_2 task);
}
