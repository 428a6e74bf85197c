// Stand-in for the Play services tasks library's OnSuccessListener.
package z2;

public interface e_2 {
    void c(Object result);
}
