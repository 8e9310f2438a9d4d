/*
 * Renders the QuadFilter output off screen and tells listeners which texture holds the result. The
 * render goes into a framebuffer whose color attachment is a texture, with a renderbuffer attached
 * as well. createFramebuffer runs from updateParams or from the first draw that has a nonzero
 * size. It first releases any old objects, then allocates new ones at the current width and
 * height, and throws if the framebuffer status check fails. draw renders only while needsRedraw is
 * set, then clears that flag. On every call it notifies each listener with the texture id and
 * whether rendering happened. onFrameReady deletes the program and GL objects and clears
 * initialized, so later use rebuilds them.
 */
package app.gl;

import android.opengl.GLES20;

import app.render.QuadFilter;
import app.rendering.RenderListener;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class RenderTarget extends QuadFilter {

    public int[] frameBuffer;
    public int[] textureIds;
    public int[] renderBuffer;
    /**
     * Subclasses set this to request a render on the next draw; draw resets it to false on each
     * call.
     */
    public boolean needsRedraw;
    /**
     * Guards listeners: addListener and draw's notification loop both hold it.
     */
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    @Override
    public void onFrameReady() {
        this.initialized = false;
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
            this.program = 0;
        }

        if (this.frameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, this.frameBuffer, 0);
            this.frameBuffer = null;
        }

        if (this.textureIds != null) {
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            this.textureIds = null;
        }

        if (this.renderBuffer != null) {
            GLES20.glDeleteRenderbuffers(1, this.renderBuffer, 0);
            this.renderBuffer = null;
        }

    }

    @Override
    public void draw() {
        if (this.frameBuffer == null) {
            // A zero width or height skips the whole call, so no framebuffer is created and no
            // listener is notified.
            if (this.width == 0 || this.height == 0) {
                return;
            }

            this.createFramebuffer();
        }

        // Listeners learn whether this call rendered. If needsRedraw is false, they are still
        // called, with false and the texture from an earlier frame.
        boolean willRedraw = this.needsRedraw;
        if (willRedraw) {
            GLES20.glBindFramebuffer(36160, this.frameBuffer[0]);
            super.draw();
            // Rebinding framebuffer 0 restores the default target, so later GL drawing does not
            // land in this texture.
            GLES20.glBindFramebuffer(36160, 0);
            willRedraw = true;
        }

        this.needsRedraw = false;
        // Holding the lock during iteration keeps addListener from changing the ArrayList
        // mid-loop, which would make the iterator throw.
        synchronized (this.lock) {
            final Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((RenderListener) iterator.next()).onRendered(this.textureIds[0], this, willRedraw);
            }
        }
    }

    @Override
    public void updateParams() {
        this.createFramebuffer();
    }

    public final synchronized void addListener(RenderListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    public final void createFramebuffer() {
        // Deleting the previous objects first lets this run again after a size change without
        // leaking GL handles.
        if (this.frameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, this.frameBuffer, 0);
            this.frameBuffer = null;
        }

        if (this.textureIds != null) {
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            this.textureIds = null;
        }

        if (this.renderBuffer != null) {
            GLES20.glDeleteRenderbuffers(1, this.renderBuffer, 0);
            this.renderBuffer = null;
        }

        this.frameBuffer = new int[1];
        this.textureIds = new int[1];
        this.renderBuffer = new int[1];
        GLES20.glGenFramebuffers(1, this.frameBuffer, 0);
        GLES20.glGenRenderbuffers(1, this.renderBuffer, 0);
        GLES20.glGenTextures(1, this.textureIds, 0);
        GLES20.glBindFramebuffer(36160, this.frameBuffer[0]);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, this.textureIds[0]);
        // Allocates texture storage at the current width and height with no pixel data; rendering
        // fills it later.
        GLES20.glTexImage2D(3553, 0, 6408, this.width, this.height, 0, 6408, 5121, null);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureIds[0], 0);
        GLES20.glBindRenderbuffer(36161, this.renderBuffer[0]);
        // The renderbuffer gets the same width and height as the texture; both attach to the same
        // framebuffer.
        GLES20.glRenderbufferStorage(36161, 33189, this.width, this.height);
        GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, this.renderBuffer[0]);
        int status = GLES20.glCheckFramebufferStatus(36160);
        // Unbinds before the status is examined, so the default framebuffer is restored even when
        // the exception follows.
        GLES20.glBindFramebuffer(36160, 0);
        if (status != 36053) {
            throw new RuntimeException(
                this + ": Failed to set up render buffer with status " + status + " and error " + GLES20.glGetError()
            );
        }
    }
}
