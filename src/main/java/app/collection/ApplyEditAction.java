/*
 * A no-argument callback that hands a GalleryViewModel, a Compose MutableState, a
 * NavHostController and a ScreenDestinationRenderer to ScreenDestinationRenderer.applyEdit, then
 * returns Unit.
 */
package app.collection;

import androidx.compose.runtime.MutableState;

import app.enhance.ui.ScreenDestinationRenderer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyEditAction implements Function0 {
    /**
     * Selects a branch in invoke, but every value, 0 or not, reaches the same applyEdit call with
     * the same four stored arguments.
     */
    public final int kind;
    public final GalleryViewModel viewModel;
    public final MutableState state;
    public final NavHostController scope;
    public final ScreenDestinationRenderer renderer;

    public ApplyEditAction(GalleryViewModel vm, MutableState state, NavHostController scope, ScreenDestinationRenderer integrity_checker,
                           int flag) {
        this.kind = flag;
        this.viewModel = vm;
        this.state = state;
        this.scope = scope;
        this.renderer = integrity_checker;
    }

    /**
     * Calls applyEdit once per invocation and returns Unit.INSTANCE, the value a Kotlin Function0
     * with no real result has to hand back.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController scope = this.scope;
                ScreenDestinationRenderer screenDestinationRenderer = this.renderer;
                ScreenDestinationRenderer.applyEdit(this.viewModel, this.state, scope, screenDestinationRenderer);
                break;
            default:
                scope = this.scope;
                screenDestinationRenderer = this.renderer;
                ScreenDestinationRenderer.applyEdit(this.viewModel, this.state, scope, screenDestinationRenderer);
                break;
        }
        return Unit.INSTANCE;
    }
}
