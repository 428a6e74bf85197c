// Stand-in for the measurement SDK's bridge to its remote service.
package measurement;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBridge extends Component {
    public final RemoteClient client;
    public ScheduledTask pendingTask;
    public final LinkedBlockingQueue<Thread> ranOn = new LinkedBlockingQueue<>();

    public ServiceBridge(RemoteClient client) {
        this.client = client;
    }

    public RemoteClient remoteClient() {
        return client;
    }
}
