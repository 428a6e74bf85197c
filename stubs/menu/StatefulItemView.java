// Stand-in for an app menu item view that defers its checked-state refresh.
package menu;

import android.content.Context;
import android.view.View;

public class StatefulItemView extends View {
    public Runnable pendingCheck;

    public StatefulItemView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
