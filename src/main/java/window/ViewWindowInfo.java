/*
 * Result of the window scan: a shown view, its bounds in screen coordinates and the layout params
 * of its window.
 */
package window;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class ViewWindowInfo {
    public final View view;
    public final Rect bounds;
    public final WindowManager.LayoutParams params;

    public ViewWindowInfo(View view, Rect bounds, WindowManager.LayoutParams params) {
        this.view = view;
        this.bounds = bounds;
        this.params = params;
    }
}
