// Stand-in for the measurement SDK's server-set flags.
package measurement;

public class Flags {
    public static final Flags UPLOAD_ENABLED = new Flags(Boolean.FALSE);
    public static final Flags UPLOAD_LATENCY = new Flags(5000L);
    public static final Flags UPLOAD_DELAY = new Flags(5000L);
    public Object value;

    public Flags(Object value) {
        this.value = value;
    }

    public Object get(Object appId) {
        return value;
    }
}
