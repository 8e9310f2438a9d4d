/*
 * Turns a Bitmap into a GL texture and feeds it through the RenderTarget off-screen pass. The
 * constructor takes the target's width and height from the bitmap and locks that size. It flags
 * both an update and a stale texture, then sends message 2 to the holder's Handler. When
 * onFrameReady runs, it releases the parent's GL objects and this texture, and marks the texture
 * stale again. draw re-uploads the bitmap only when it is stale, then sets needsRedraw so the
 * parent renders into its framebuffer on that same call.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;

import app.util.shared.TaggedHolder;

public final class BitmapRenderTarget extends RenderTarget {

    public final int width2;
    public boolean textureStale;
    public final Bitmap bitmap;

    public BitmapRenderTarget(TaggedHolder holder, Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        super.sizeLocked = true;
        this.width2 = bitmap.getWidth();
        super.width = this.width2;
        final int height = bitmap.getHeight();
        super.height = height;
        super.needsUpdate = true;
        this.textureStale = true;
        super.setTexCoordRange(1.0F, 0.0F);
        ((Handler) holder.secondary).sendEmptyMessage(2);
    }

    @Override
    public final void onFrameReady() {
        super.onFrameReady();
        // A texture id of 0 means no texture exists. Deleting and zeroing it makes the next draw
        // generate a new texture instead of binding a deleted id.
        if (super.textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            super.textureId = 0;
        }
        this.textureStale = true;
    }

    @Override
    public final void draw() {
        // Uploads only when stale, so an unchanged bitmap is not sent to the GPU on every frame.
        if (this.textureStale) {
            if (super.textureId == 0) {
                final int[] glArr = new int[1];
                GLES20.glGenTextures(1, glArr, 0);
                GLES20.glBindTexture(3553, glArr[0]);
                GLES20.glTexParameteri(3553, 10241, 9728);
                GLES20.glTexParameteri(3553, 10240, 9728);
                GLUtils.texImage2D(3553, 0, this.bitmap, 0);
                this.textureId = glArr[0];
            } else {
                // An existing texture is reused and its pixels are replaced in place, without
                // allocating a new id.
                int texId = this.textureId;
                GLES20.glBindTexture(3553, (new int[]{texId})[0]);
                GLES20.glTexParameteri(3553, 10241, 9728);
                GLES20.glTexParameteri(3553, 10240, 9728);
                GLUtils.texImage2D(3553, 0, this.bitmap, 0);
            }
            this.textureStale = false;
            // Forces the parent's draw to render this call, because its source texture has just
            // changed.
            needsRedraw = true;
        }

        super.draw();
    }
}
