// Stand-in for the web view session's error with a status code.
package web;

public class WebError extends Exception {
    public final int code;

    public WebError(String message, int code) {
        super(message);
        this.code = code;
    }

    public Exception toStatus() {
        return this;
    }
}
