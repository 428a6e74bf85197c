// Stand-in for a playback listener told the combined state code.
package playback;

public interface StateCodeListener extends StateListener {
    void onStateCode(int code);
}
