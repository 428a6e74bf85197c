// Stand-in for Play Billing's service connection: its client, logger and setup listener. Grants nothing.
package billing;

import android.util.Log;
import logs.LogEvents;

public class ServiceConnectionHandler {
    public final Client client;
    public final Listener listener;

    public ServiceConnectionHandler(Client client, Listener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void reportResult(BillingResults result) {
        listener.onSetupFinished(result);
    }

    public interface Listener {
        void onSetupFinished(BillingResults result);
    }

    public static class Client {
        public int state;
        public Object service;
        public final Logger logger = new Logger();
    }

    public static class Logger {
        public void log(LogEvents event) {
            Log.w("BillingClient", "event " + event.reason + "/" + event.operation + ": " + event.result.message);
        }
    }
}
