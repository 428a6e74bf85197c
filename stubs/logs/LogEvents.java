// Stand-in for Play Billing's logged failure event.
package logs;

import billing.BillingResults;

public class LogEvents {
    public final int reason;
    public final int operation;
    public final BillingResults result;

    public LogEvents(int reason, int operation, BillingResults result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static LogEvents create(int reason, int operation, BillingResults result) {
        return new LogEvents(reason, operation, result);
    }
}
