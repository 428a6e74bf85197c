// Stand-in for an event interceptor handed to the measurement frontend.
package Y0;

public interface l_2 {
}
