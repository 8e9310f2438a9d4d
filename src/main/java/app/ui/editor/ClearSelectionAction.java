package app.ui.editor;

import app.dispatch.i1_2;

import app.drawing.MaskBitmapCoroutine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import oq.z_2;

public final class ClearSelectionAction implements Function0 {
    public final m3.o_2 repository;
    public final z_2 scope;
    public final i1_2 state;
    public final long size;
    public final float strokeWidth;
    public final Function1 paths;

    public ClearSelectionAction(m3.o_2 repository, z_2 scope, i1_2 state, long size, float strokeWidth, Function1 on_path_complete) {
        this.repository = repository;
        this.scope = scope;
        this.state = state;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.paths = on_path_complete;
    }

    public final Object invoke() {
        // A path still held in state is committed to the repository first, so it is included in
        // the snapshot.
        v3.g_2 path2 = (v3.g_2) this.state.getValue();
        m3.o_2 storage = this.repository;
        if (path2 != null) {
            storage.add(path2);
        }
        this.state.setValue(null);
        storage.getClass();
        // The snapshot is taken before clear(); keep this order.
        d3.b_2 snapshot_2 = m3.p_2.f(storage).c;
        storage.clear();
        z_2 launchScope = this.scope;
        vq.e_2 dispatcher = oq.m0_2.a;
        MaskBitmapCoroutine rasterize_mask_coroutine_5 = new MaskBitmapCoroutine(this.size, snapshot_2, this.strokeWidth, this.paths, null);
        // Rasterization runs in a launched coroutine. invoke returns without waiting, and the
        // result goes to the paths callback.
        oq.b0_2.w(launchScope, dispatcher, null, rasterize_mask_coroutine_5, 2);
        return Unit.a;
    }
}
