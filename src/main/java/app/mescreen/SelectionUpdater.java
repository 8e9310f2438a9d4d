/*
 * A callback that collects every loaded, non-null item of the active tab and reports them through
 * onEvent. The active tab is the MeTab at the int value of the repository's page state. Tab id 1
 * reads the video source, and any other id reads the main source; for example, page 1 maps to tab
 * id 1 and picks the video contents. A LinkedHashSet keeps the items in list order and drops
 * duplicates.
 */
package app.mescreen;

import app.dispatch.MediaRouteState;
import app.layout.ItemList;
import app.paging.LazyItemSource;
import androidx.paging.ItemSnapshotList;
import ui.model.MeContentUI;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdater implements Function0 {
    public final List $modeTabs;
    public final LazyItemSource $contents;
    public final LazyItemSource $videoContents;
    public final boolean $isSelectionMode;
    public final ItemList $modeTabRepository;
    public final Set<MeContentUI> $selectedContents;
    public final Function1<SelectionEvent, Unit> $onEvent;

    public SelectionUpdater(List $modeTabs, ItemList modeTabRepository, LazyItemSource $contents, LazyItemSource $videoContents, Set $selectedContents, boolean $isSelectionMode, Function1 $onEvent) {
        this.$modeTabs = $modeTabs;
        $modeTabRepository= modeTabRepository;
        this.$contents = $contents;
        this.$videoContents = $videoContents;
        this.$selectedContents = $selectedContents;
        this.$isSelectionMode = $isSelectionMode;
        this.$onEvent = $onEvent;
    }

        @Override
        public final Object invoke() {
            Set<MeContentUI> $allContents = new LinkedHashSet();
            LazyItemSource $items = $contents;
            // Tab id 1 shows the video contents
            if (((MeTab) $modeTabs.get(((MediaRouteState) $modeTabRepository.state.pageState).getIntValue())).getId() == 1) {
                $items = $videoContents;
            }
            // Walks indices from 0 up to getItemCount. Null snapshot entries, which paging uses
            // for items not yet loaded, are left out of the set.
            int count = $items.getItemCount();
            int index = 0;
            while (index < count) {

                // items.getValue() is read again on each pass, so each index comes from whichever
                // snapshot is current at that moment.
                MeContentUI item = (MeContentUI) ((ItemSnapshotList) $items.items.getValue()).get(index);
                if (item != null) {
                    $allContents.add(item);
                }
                index++;
            }

            // An empty tab sends nothing. Outside selection mode this only turns the mode
            // on; inside it, all collected items become the selection.
            if (!$allContents.isEmpty()) {
                Function1 $onEvent;
                Object event;
                if (!$isSelectionMode) {

                    $onEvent = this.$onEvent;
                    event = new SetSelectionMode(true);
                    $onEvent.invoke(event);
                } else {

                    $onEvent = this.$onEvent;
                    // Copies the set to a list in insertion order; for example, items a, b, a give
                    // [a, b].
                    event = new OnSelectContent(CollectionsKt.toList($allContents));
                    $onEvent.invoke(event);
                }
            }
                return Unit.INSTANCE;
            }
}
