/*
 * Finishes a drawn stroke. It takes the path in progress out of offsetState, appends it to the
 * shared SnapshotStateList, takes a snapshot of the list and then empties it. It then launches
 * MaskBitmapCoroutine in the given scope with the callback, bitmap size, the snapshot's PathList
 * and a scale. The mode field only selects which helper computes that scale and which coroutine
 * mode is used. Everything before the launch runs synchronously, so the list and path state are
 * already reset when invoke returns.
 */
package app.drawing;

import app.beforeafter.UiHelpersKt;
import androidx.compose.runtime.MutableState;
import app.ui.helpers2.CommonUtils;
import app.ui.purchase.PurchaseUi;
import collections.PathList;
import androidx.compose.ui.graphics.Path;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import scope.AdCache;
import scope.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import snapshot.SnapshotHelper;

public final class ResultCollector implements Function0 {
    public final int mode;
    public final long $bitmapWidth;
    public final Function1 $onDone;
    public final MutableState $offsetState;
    public final float $shapeRadius;
    public final long $size;
    public final float $step;
    public final SnapshotStateList $this_commitDrawing;
    public final CoroutineScope $viewModelScope;

    public ResultCollector(SnapshotStateList imageRepository, CoroutineScope coroutineScope, MutableState mutableState, long j, long j2, float f, float f2, Function1 function1, int i) {
        this.mode = i;
        this.$this_commitDrawing = imageRepository;
        this.$viewModelScope = coroutineScope;
        this.$offsetState = mutableState;
        this.$size = j;
        this.$bitmapWidth = j2;
        this.$step = f;
        this.$shapeRadius = f2;
        this.$onDone = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.$offsetState;
                Path path2 = (Path) mutableState.getValue();
                SnapshotStateList imageRepository = this.$this_commitDrawing;
                // A null path means no stroke is in progress. The list is still snapshotted and
                // the coroutine still launched, so paths already in the list are handed over even
                // without a new one.
                if (path2 != null) {
                    imageRepository.add(path2);
                }
                // Resetting to null lets the next stroke start fresh; the finished path now lives
                // only in the list.
                mutableState.setValue(null);
                // The snapshot's data is read before clear() empties the live list. The coroutine
                // receives this PathList, not the list itself.
                PathList pathList = SnapshotHelper.takeSnapshot(imageRepository).data;
                // The scale is derived from size, bitmap width, step and shape radius, and each
                // mode uses its own helper for it.
                float scale = CommonUtils.adjustScale(this.$size, this.$bitmapWidth, this.$step, this.$shapeRadius);
                imageRepository.clear();
                // invoke returns Unit without waiting for the launched coroutine.
                CoroutineLauncher.launch(this.$viewModelScope, AdCache.context, null, new MaskBitmapCoroutine(this.$onDone, this.$bitmapWidth, pathList, scale, null, 0), 2);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.$offsetState;
                Path path22 = (Path) mutableState2.getValue();
                SnapshotStateList imageRepository2 = this.$this_commitDrawing;
                if (path22 != null) {
                    imageRepository2.add(path22);
                }
                mutableState2.setValue(null);
                PathList pathList2 = SnapshotHelper.takeSnapshot(imageRepository2).data;
                // Mode 1 repeats the same steps, using PurchaseUi.computeScale and coroutine mode
                // 1.
                float scale2 = PurchaseUi.computeScale(this.$size, this.$bitmapWidth, this.$step, this.$shapeRadius);
                imageRepository2.clear();
                CoroutineLauncher.launch(this.$viewModelScope, AdCache.context, null, new MaskBitmapCoroutine(this.$onDone, this.$bitmapWidth, pathList2, scale2, null, 1), 2);
                return Unit.INSTANCE;
            default:
                MutableState mutableState3 = this.$offsetState;
                Path path23 = (Path) mutableState3.getValue();
                SnapshotStateList imageRepository3 = this.$this_commitDrawing;
                if (path23 != null) {
                    imageRepository3.add(path23);
                }
                mutableState3.setValue(null);
                PathList pathList3 = SnapshotHelper.takeSnapshot(imageRepository3).data;
                // Every other mode uses UiHelpersKt.computeScale and starts the coroutine with
                // mode 3.
                float scale3 = UiHelpersKt.computeScale(this.$size, this.$bitmapWidth, this.$step, this.$shapeRadius);
                imageRepository3.clear();
                CoroutineLauncher.launch(this.$viewModelScope, AdCache.context, null, new MaskBitmapCoroutine(this.$onDone, this.$bitmapWidth, pathList3, scale3, null, 3), 2);
                return Unit.INSTANCE;
        }
    }
}
