// Stand-in for AndroidX's view drag helper: tracks the drag state.
package drag;

public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        // Only stores the state, unlike AndroidX's ViewDragHelper, which also notifies its
        // callback when the state changes and clears the captured view on idle.
        dragState = state;
    }
}
