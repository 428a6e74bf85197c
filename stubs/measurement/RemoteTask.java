// Stand-in for the measurement SDK's request sent to the remote service.
package measurement;

public class RemoteTask implements Runnable {
    public final RemoteClient client;
    public final RequestInfo request;
    public final int kind;

    public RemoteTask(RemoteClient client, RequestInfo request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.sent.add(request);
    }
}
