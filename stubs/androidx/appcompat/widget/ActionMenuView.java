// Stand-in for AndroidX appcompat's ActionMenuView: holds its overflow presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import menu.OverflowMenuPresenter;

/**
 * Extends LinearLayout here; AndroidX's ActionMenuView extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public OverflowMenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
