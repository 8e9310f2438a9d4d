package app.collection;

import app.dispatch.l_2;
import app.dispatch.w_2;

import app.enhance.ui.ScreenDestinationRenderer;

import ja.k;
import ja.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders renderer.Content for the captured media and scope. p0 is the
 * composer, and p1 is only unboxed.
 */
public final class EditToolContent implements Function2 {
    public final int kind;
    public final ScreenDestinationRenderer renderer;
    public final k media;
    public final z_2 scope;
    public final int flags;

    public EditToolContent(ScreenDestinationRenderer renderer, k media, z_2 scope, int flags,
                           int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.media = media;
        this.scope = scope;
        this.flags = flags;
    }

    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                w_2 composer = (w_2) p0;
                ((Number) p1).intValue();
                // flags has its low bit forced on before going through l_2.M. Both kinds render
                // identically.
                this.renderer.Content(this.media, this.scope, composer, l_2.M(this.flags | 1));
                return Unit.a;
            default:
                w_2 composer2 = (w_2) p0;
                ((Number) p1).intValue();
                this.renderer.Content(this.media, this.scope, composer2, l_2.M(this.flags | 1));
                return Unit.a;
        }
    }
}
