/*
 * A two-argument composable callback that renders a navigation destination by calling
 * renderer.renderDestination with the stored back-stack entry, controller and flags.
 */
package app.collection;

import app.dispatch.l_2;
import androidx.compose.runtime.Composer;

import app.enhance.ui.ScreenDestinationRenderer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditToolContent implements Function2 {
    public final int kind;
    public final ScreenDestinationRenderer renderer;
    public final NavBackStackEntry media;
    public final NavController scope;
    /**
     * Passed to renderDestination through l_2.M with bit 0 set, so flags 4 goes in as l_2.M(5).
     */
    public final int flags;

    public EditToolContent(ScreenDestinationRenderer renderer, NavBackStackEntry media, NavController scope, int flags,
                           int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.media = media;
        this.scope = scope;
        this.flags = flags;
    }

    /**
     * p0 is the Composer and p1 an integer that is read and discarded; both kind values make the
     * same renderDestination call and return Unit.
     */
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                this.renderer.renderDestination(this.media, this.scope, composer, l_2.M(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                this.renderer.renderDestination(this.media, this.scope, composer2, l_2.M(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
