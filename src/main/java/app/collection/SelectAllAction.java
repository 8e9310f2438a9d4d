/*
 * A no-argument callback that exports every item in the view model's selectedItemsState list,
 * passing all of its indices as the selection. Kind 0 gives false as the last exportImages
 * argument; any other kind gives true.
 */
package app.collection;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelectAllAction implements Function0 {
    public final int kind;
    public final GalleryViewModel viewModel;

    public SelectAllAction(GalleryViewModel vm, int flag) {
        this.kind = flag;
        this.viewModel = vm;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GalleryViewModel viewModel = this.viewModel;
                List selectedUris = (List) viewModel.selectedItemsState.getValue();
                // An empty list exports nothing. Otherwise a three-item list yields indices 0..2,
                // so the set {0, 1, 2} selects every item.
                if (!selectedUris.isEmpty()) {
                    viewModel.exportImages(selectedUris, (java.util.Set) CollectionsKt.toSet(CollectionsKt.getIndices((Collection) selectedUris)), false);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                viewModel = this.viewModel;
                selectedUris = (List) viewModel.selectedItemsState.getValue();
                if (!selectedUris.isEmpty()) {
                    viewModel.exportImages(selectedUris, (java.util.Set) CollectionsKt.toSet(CollectionsKt.getIndices((Collection) selectedUris)), true);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
