/*
 * Runnable that sets a GLSurfaceView's visibility. The values 0 and 8 are View.VISIBLE and
 * View.GONE, so a hidden view also takes no layout space.
 */
package app.render;

import android.opengl.GLSurfaceView;

public final class VisibilityRunnable implements Runnable {
    public final int variant;

    public final GLSurfaceView view;

    public VisibilityRunnable(GLSurfaceView gLSurfaceView, int i) {
        this.variant = i;
        this.view = gLSurfaceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 shows the view, any other variant hides it.
        switch (this.variant) {
            case 0:
                this.view.setVisibility(0);
                break;
            default:
                this.view.setVisibility(8);
                break;
        }
    }
}
