package app.collection;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.z_2;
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
                if (!selectedUris.isEmpty()) {
                    // Passes every index of the selection; for example, three items give {0, 1,
                    // 2}. An empty selection does nothing. Kind 0 passes false and other kinds
                    // pass true.
                    viewModel.exportImages(selectedUris, CollectionsKt.toSet(z_2.getIndices((Collection) selectedUris)), false);
                    return Unit.a;
                }
                return Unit.a;
            default:
                viewModel = this.viewModel;
                selectedUris = (List) viewModel.selectedItemsState.getValue();
                if (!selectedUris.isEmpty()) {
                    viewModel.exportImages(selectedUris, CollectionsKt.toSet(z_2.getIndices((Collection) selectedUris)), true);
                    return Unit.a;
                }
                return Unit.a;
        }
    }
}
