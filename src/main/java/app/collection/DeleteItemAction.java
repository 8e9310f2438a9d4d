/*
 * A one-argument callback over a GalleryViewModel that takes an Integer position and acts on the
 * view model's MutableStateFlow values by kind. Kind 0 moves the current image index to that
 * position. Any other kind removes that item from the selected items list and renumbers the
 * selection. Both branches end with loadCurrentImage when there is something to load.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DeleteItemAction implements Function1 {
    /**
     * 0 picks the index-change branch; any other value picks the removal branch.
     */
    public final int kind;
    public final GalleryViewModel viewModel;

    public DeleteItemAction(GalleryViewModel vm, int flag) {
        this.kind = flag;
        this.viewModel = vm;
    }

    public final Object invoke(Object object) {
        Integer integer = (Integer) object;
        switch (this.kind) {
            case 0: {
                int newIndex = integer;
                GalleryViewModel viewModel = this.viewModel;
                MutableStateFlow index = viewModel.initialIndexState;
                // Only a different index clears the pending error, stores the new index and
                // reloads, so passing the current index again does nothing at all.
                if (newIndex != ((Number) index.getValue()).intValue()) {
                    viewModel.pendingErrorState.setValue(null);
                    index.setValue(integer);
                    viewModel.loadCurrentImage();
                }
                return Unit.INSTANCE;
            }
            default: {
                int removed = integer;
                GalleryViewModel viewModel2 = this.viewModel;
                MutableStateFlow index = viewModel2.initialIndexState;
                MutableStateFlow selected = viewModel2.selectedState;
                MutableStateFlow items = viewModel2.selectedItemsState;
                // Edits a copy and stores it back with setValue; a position below 0 or not below
                // the list size leaves items, selection and index untouched.
                List itemsList = CollectionsKt.toMutableList((Collection) items.getValue());
                if (removed >= 0 && removed < itemsList.size()) {
                    itemsList.remove(removed);
                    items.setValue(itemsList);
                    Iterable value2 = (Iterable) selected.getValue();
                    // Drop the removed position and shift later selected positions down by one.
                    ArrayList adjustedList = new ArrayList<>();
                    // For example, removing 2 with selection {1, 2, 4} gives {1, 3}: 1 stays, 2 is
                    // dropped, and 4 shifts down to 3.
                    for (Number number : (Iterable<Number>) value2) {
                        int position = number.intValue();
                        Integer adjusted;
                        if (position < removed) {
                            adjusted = position;
                        } else if (position == removed) {
                            adjusted = null;
                        } else {
                            position--;
                            adjusted = position;
                        }
                        if (adjusted != null) {
                            adjustedList.add(adjusted);
                        }
                    }
                    selected.setValue(CollectionsKt.toSet(adjustedList));
                    // An emptied list leaves index and image as they were; otherwise the index is
                    // clamped, so index 4 with four items left becomes 3.
                    if (!itemsList.isEmpty()) {
                        int current = ((Number) index.getValue()).intValue();
                        int last = itemsList.size() - 1;
                        index.setValue(current > last ? last : current);
                        viewModel2.loadCurrentImage();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
