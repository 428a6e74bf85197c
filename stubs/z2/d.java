// Stand-in for the Play services tasks library's OnFailureListener.
package z2;

public interface d {
    void k(Exception e);
}
