// Stand-in for a playback state listener.
package playback;

public interface StateListener {
}
