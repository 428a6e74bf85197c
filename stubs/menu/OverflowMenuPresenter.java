// Stand-in for appcompat's action menu presenter: shows the overflow items in a popup menu.
package menu;

import android.view.View;
import android.widget.PopupMenu;

public class OverflowMenuPresenter {
    public final PopupMenu popup;

    public OverflowMenuPresenter(View anchor) {
        popup = new PopupMenu(anchor.getContext(), anchor);
    }

    public void showOverflowMenu() {
        // Always shows at once, unlike appcompat's presenter, which opens only when overflow items
        // exist and none is showing, posts the opening, and returns whether it did.
        popup.show();
    }
}
