/*
 * Composable lambda that redraws a list section through ComposeRenderer.renderList. It forwards
 * its captured count, item id, start and end indices, visibility and enabled state, items,
 * selection, list state, spacing and two callbacks. It carries two flag words because the renderer
 * takes two changed-flag arguments, and only the first has its lowest bit forced on.
 */
package app.ui2;

import java.util.List;

import app.compose.render.ComposeRenderer;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.ui.lazy.ListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int itemCount;
    public final long itemId;
    /**
     * Start and end indices are forwarded as given; no range check is made here, so any ordering
     * or bounds rule belongs to the renderer.
     */
    public final int startIndex;
    public final int endIndex;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final List items;
    public final int selectedIndex;
    public final ListState listState;
    public final float spacing;
    public final Function0 onItemClick;
    public final Function0 onScroll;
    public final int flags;
    public final int extraFlags;

    public ListContent(int itemCount, long itemId, int startIndex, int endIndex, boolean isVisible, boolean isEnabled, List items, int selectedIndex, ListState listState, float spacing, Function0 onItemClick, Function0 onScroll, int flags, int extraFlags) {
        this.itemCount = itemCount;
        this.itemId = itemId;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listState = listState;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
        this.onScroll = onScroll;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Stored flags 0 become 1 here, while extraFlags 0 stays 0 on the next line.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        int changedFlags2 = ComposeUtils.changedFlags(this.extraFlags);
        int itemCount = this.itemCount;
        long itemId = this.itemId;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        boolean isVisible = this.isVisible;
        boolean isEnabled = this.isEnabled;
        List items = this.items;
        int selectedIndex = this.selectedIndex;
        ListState listState = this.listState;
        float spacing = this.spacing;
        Function0<Unit> onItemClick = this.onItemClick;
        Function0<Unit> onScroll = this.onScroll;
        // The argument order matches the constructor, followed by the composer and both converted
        // flag words.
        ComposeRenderer.renderList(itemCount, itemId, startIndex, endIndex, isVisible, isEnabled, items, selectedIndex, listState, spacing, onItemClick, onScroll, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
