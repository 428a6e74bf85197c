// Stand-in for the web view session's result callback.
package web;

public interface WebCallback {
    void onFailure(Exception status);
}
