// Stand-in for the Play services tasks library's TaskCompletionSource.
package z2;

public final class i_2 extends r_2 {
    /**
     * A task that is already complete silently ignores a second outcome in this stub, unlike the
     * Play services TaskCompletionSource, whose setResult and setException throw
     * IllegalStateException.
     */
    public void a(Exception e) { s(e); }
    public void b(Object v) { t(v); }
}
