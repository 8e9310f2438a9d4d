/*
 * Click callback for one list row. When invoked, it first hands the list state, the row index and
 * the coroutine scope to NavBackStackAccessor.launchCollectorForId, then passes the row's item to
 * onSelect, and returns Unit.
 */
package app.actions;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;

import cropimage.ListItem;

import navigation.NavBackStackAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageSelectAction implements Function0 {
    public final LazyListState state;

    public final int index;

    public final CoroutineScope handler;

    public final Function1 onSelect;

    public final ListItem item;

    public PageSelectAction(LazyListState state, int i2, CoroutineScope coroutineScope, Function1 onSelect, ListItem listItem) {
        this.state = state;
        this.index = i2;
        this.handler = coroutineScope;
        this.onSelect = onSelect;
        this.item = listItem;
    }

    @Override
    public final Object invoke() {
        // Made before onSelect, so it still happens if onSelect throws.
        NavBackStackAccessor.launchCollectorForId(this.state, this.index, this.handler);
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
