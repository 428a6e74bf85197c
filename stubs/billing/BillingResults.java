// Stand-in for Play Billing's result and its shared constants.
package billing;

public class BillingResults {
    public static final BillingResults TIMEOUT = new BillingResults(-3, "Timeout communicating with service.");
    public final int code;
    public final String message;

    public BillingResults(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
