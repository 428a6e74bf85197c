// Stand-in for the measurement SDK's client of the remote measurement service.
package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class RemoteClient extends Component {
    public final Utilities utils;
    public final boolean remote;
    public final Executor executor;
    public final List<RequestInfo> sent = new ArrayList<>();

    public RemoteClient(Utilities utils, boolean remote, Executor executor) {
        this.utils = utils;
        this.remote = remote;
        this.executor = executor;
    }

    public boolean isRemote() {
        return remote;
    }

    public Utilities utils() {
        return utils;
    }

    public RequestInfo buildRequest(boolean full) {
        return new RequestInfo(full);
    }

    public void submit(RemoteTask task) {
        executor.execute(task);
    }
}
