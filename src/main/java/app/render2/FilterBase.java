package app.render2;

import app.gl.RenderTarget;

import app.pipeline.RenderListener;

/**
 * Base for single-input filters: when the upstream target signals ready,
 * take its texture id, set dimensions and render.
 */
public abstract class FilterBase extends RenderTarget implements RenderListener {
    @Override
    public void onInputReady(int textureId, RenderTarget source, boolean needsRedrawFlag) {
        // The flag only ever sets needsRedraw; a false flag never clears a redraw that is already
        // pending.
        if (needsRedrawFlag) needsRedraw = true;
        this.textureId = textureId;
        this.setWidth(source.width);
        this.setHeight(source.height);
        this.renderFrame();
    }
}
