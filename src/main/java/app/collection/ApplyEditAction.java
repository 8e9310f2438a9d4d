package app.collection;

import app.dispatch.i1_2;

import app.enhance.ui.ScreenDestinationRenderer;

import ja.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call to ScreenDestinationRenderer.applyEdit with the captured view model, state, scope
 * and renderer. Both values of kind make the same call.
 */
public final class ApplyEditAction implements Function0 {
    public final int kind;
    public final GalleryViewModel viewModel;
    public final i1_2 state;
    public final z_2 scope;
    public final ScreenDestinationRenderer renderer;

    public ApplyEditAction(GalleryViewModel vm, i1_2 state, z_2 scope, ScreenDestinationRenderer integrity_checker,
                           int flag) {
        this.kind = flag;
        this.viewModel = vm;
        this.state = state;
        this.scope = scope;
        this.renderer = integrity_checker;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                z_2 scope = this.scope;
                ScreenDestinationRenderer screenDestinationRenderer = this.renderer;
                ScreenDestinationRenderer.applyEdit(this.viewModel, this.state, scope, screenDestinationRenderer);
                break;
            default:
                scope = this.scope;
                screenDestinationRenderer = this.renderer;
                ScreenDestinationRenderer.applyEdit(this.viewModel, this.state, scope, screenDestinationRenderer);
                break;
        }
        return Unit.a;
    }
}
