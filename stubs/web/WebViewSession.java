// Stand-in for a web view session that hands its callback out once.
package web;

import java.util.concurrent.atomic.AtomicReference;

public class WebViewSession {
    public final AtomicReference<WebCallback> pendingCallback = new AtomicReference<>();
}
