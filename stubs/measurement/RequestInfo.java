// Stand-in for the measurement SDK's request parcel.
package measurement;

public class RequestInfo {
    public final boolean full;

    public RequestInfo(boolean full) {
        this.full = full;
    }
}
