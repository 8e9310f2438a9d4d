/*
 * A no-argument callback that ends the current stroke set. It moves the in-progress path into the
 * snapshot list, copies the list, empties it, and gives the copy with size, stroke width and the
 * paths callback to a MaskBitmapCoroutine passed to oq.b0_2.w with AdCache.context.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.drawing.MaskBitmapCoroutine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import scope.AdCache;

public final class ClearSelectionAction implements Function0 {
    public final androidx.compose.runtime.snapshots.SnapshotStateList repository;
    public final CoroutineScope scope;
    public final MutableState state;
    public final long size;
    public final float strokeWidth;
    public final Function1 paths;

    public ClearSelectionAction(androidx.compose.runtime.snapshots.SnapshotStateList repository, CoroutineScope scope, MutableState state, long size, float strokeWidth, Function1 on_path_complete) {
        this.repository = repository;
        this.scope = scope;
        this.state = state;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.paths = on_path_complete;
    }

    public final Object invoke() {
        androidx.compose.ui.graphics.Path path2 = (androidx.compose.ui.graphics.Path) this.state.getValue();
        androidx.compose.runtime.snapshots.SnapshotStateList storage = this.repository;
        // A null current path adds nothing, so the list handed on may be empty; the path state is
        // cleared either way.
        if (path2 != null) {
            storage.add(path2);
        }
        this.state.setValue(null);
        storage.getClass();
        // The order matters: the paths, including the one just added, are read into snapshot_2
        // before storage.clear runs.
        collections.PathList snapshot_2 = snapshot.SnapshotHelper.takeSnapshot(storage).data;
        storage.clear();
        CoroutineScope launchScope = this.scope;
        kotlin.coroutines.CoroutineContext dispatcher = AdCache.context;
        MaskBitmapCoroutine rasterize_mask_coroutine_5 = new MaskBitmapCoroutine(this.size, snapshot_2, this.strokeWidth, this.paths, null);
        oq.b0_2.w(launchScope, dispatcher, null, rasterize_mask_coroutine_5, 2);
        return Unit.INSTANCE;
    }
}
