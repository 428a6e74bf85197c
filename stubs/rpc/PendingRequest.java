// Stand-in for an RPC client's request awaiting its response.
package rpc;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

public class PendingRequest {
    public final CompletableFuture<Object> response = new CompletableFuture<>();

    public boolean fail(IOException e) {
        return response.completeExceptionally(e);
    }
}
