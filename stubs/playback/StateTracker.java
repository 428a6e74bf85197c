// Stand-in for a playback state tracker with a primary and a secondary state.
package playback;

public class StateTracker {
    public int state;
    public int secondaryState;
    public StateListener listener;

    public int currentCode() {
        return state * 10 + secondaryState;
    }
}
