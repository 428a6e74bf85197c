// Stand-in for Play Billing's result and its shared constants.
package billing;

public class BillingResults {
    public static final BillingResults TIMEOUT = new BillingResults("Timeout communicating with service.");
    public final String message;

    public BillingResults(String message) {
        this.message = message;
    }
}
