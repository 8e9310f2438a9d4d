/*
 * Draws each registered filter once per GL frame while enabled, then hands every pending filter
 * its onFrameReady call and empties the pending list. The drawables list is guarded by this
 * object's monitor, and pending is guarded by its own monitor.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.gl.BitmapRenderTarget;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class FrameRenderer implements GLSurfaceView.Renderer {
    public boolean enabled = false;
    public final ArrayList pending = new ArrayList();
    public final ArrayList drawables = new ArrayList();

    public final synchronized void removeDrawable(BitmapRenderTarget gLDrawable) {
        this.drawables.remove(gLDrawable);
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        boolean isEnabled;
        // enabled is read under the same lock the synchronized setters use, and the lock is
        // released before any drawing.
        synchronized (this) {
            isEnabled = this.enabled;
        }
        if (isEnabled) {
            for (int i = 0; i < this.drawables.size(); i++) {
                QuadFilter quadFilter;
                synchronized (this) {
                    // The size is checked again under the lock because removeDrawable can shrink
                    // the list between steps, and the loop ends instead of reading past the end.
                    if (i >= this.drawables.size()) {
                        break;
                    }
                    quadFilter = (QuadFilter) this.drawables.get(i);
                }
                // renderFrame runs outside the lock, so a long draw does not block removeDrawable.
                quadFilter.renderFrame();
            }
        }
        // Pending callbacks run even when drawing is disabled, and the list is cleared so each
        // entry is notified only once.
        synchronized (this.pending) {
            Iterator it = this.pending.iterator();
            while (it.hasNext()) {
                ((QuadFilter) it.next()).onFrameReady();
            }
            this.pending.clear();
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        // This GL state is set once each time a surface is created, before any frame is drawn.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int i, int i2) {
    }
}
