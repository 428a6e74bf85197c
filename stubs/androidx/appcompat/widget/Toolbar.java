// Stand-in for AndroidX appcompat's Toolbar: holds its action menu view.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here; AndroidX's Toolbar extends ViewGroup.
 */
public class Toolbar extends FrameLayout {
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }
}
