package app.render2;

import android.opengl.GLES20;

import app.gl.RenderTarget;

import java.util.ArrayList;

/**
 * Filter that takes N input textures into one shader.
 * The first input in the input order is the base; the others are bound to the shader
 * uniforms u_Texture1, u_Texture2, ... in input order.
 */
public abstract class MultiTextureFilter extends FilterBase {
    public final int[] uniformLocations;
    public final int[] boundTextures;
    public final ArrayList pendingInputs;
    public final ArrayList inputOrder;
    public final int textureCount;

    public MultiTextureFilter(int numTextures) {
        this.textureCount = numTextures;
        // There is one uniform slot and one texture slot per extra input, because the base input
        // uses textureId. A numTextures below 1 throws here.
        this.uniformLocations = new int[numTextures - 1];
        this.boundTextures = new int[numTextures - 1];
        this.pendingInputs = new ArrayList(numTextures);
        this.inputOrder = new ArrayList(numTextures);
    }

    @Override
    public synchronized void onInputReady(int textureId, RenderTarget source, boolean needsRedrawFlag) {
        // Each source is counted once per frame. A repeat delivery before rendering only replaces
        // that source's texture id, and its redraw flag is ignored.
        if (!pendingInputs.contains(source)) {
            pendingInputs.add(source);
            if (needsRedrawFlag) needsRedraw = true;
        }

        // Order position 0 is the base texture. A source missing from inputOrder gives -1 and
        // fails on the array index.
        final int lastIndex = inputOrder.lastIndexOf(source);
        if (lastIndex == 0) {
            this.textureId = textureId;
        } else {
            boundTextures[lastIndex - 1] = textureId;
        }

        // The filter renders only when every input has arrived. It takes its size from the input
        // that arrived last, then clears the set to collect the next frame.
        if (pendingInputs.size() == textureCount) {
            this.setWidth(source.width);
            this.setHeight(source.height);
            this.renderFrame();
            pendingInputs.clear();
        }
    }

    @Override
    public final void fetchLocations() {
        super.fetchLocations();
        // Extra input i maps to uniform u_Texture(i+1). For example, three inputs fetch u_Texture1
        // and u_Texture2.
        for (int i = 0; i < textureCount - 1; i++) {
            uniformLocations[i] = GLES20.glGetUniformLocation(program, "u_Texture" + (i + 1));
        }
    }

    @Override
    public final void bindVertexData() {
        super.bindVertexData();
        // Inputs past the ninth extra texture have no unit of their own and reuse the last one chosen.
        int unit = 0;
        for (int i = 0; i < textureCount - 1; i++) {
            switch (i) {
                case 0: unit = GLES20.GL_TEXTURE1; break;
                case 1: unit = GLES20.GL_TEXTURE2; break;
                case 2: unit = GLES20.GL_TEXTURE3; break;
                case 3: unit = GLES20.GL_TEXTURE4; break;
                case 4: unit = GLES20.GL_TEXTURE5; break;
                case 5: unit = GLES20.GL_TEXTURE6; break;
                case 6: unit = GLES20.GL_TEXTURE7; break;
                case 7: unit = GLES20.GL_TEXTURE8; break;
                case 8: unit = GLES20.GL_TEXTURE9; break;
                default:
                    break;
            }
            GLES20.glActiveTexture(unit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, boundTextures[i]);
            GLES20.glUniform1i(uniformLocations[i], i + 1);
        }
    }

    /**
     * Moves an input to the given position in the filter's input order.
     */
    public final void moveInput(RenderTarget target, int index) {
        // remove drops only the first occurrence. The index counts positions after that removal.
        inputOrder.remove(target);
        inputOrder.add(index, target);
    }
}
