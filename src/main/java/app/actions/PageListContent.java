/*
 * Renders one row of a lazily composed list: it takes the item scope, an index and the composer,
 * looks up the item at that index, and flags it selected when it is the same object as selected.
 * It then passes the item to c_2.c with a click callback. That callback is a PageSelectAction kept
 * in the composer's remembered slot and rebuilt only when the state, index, scope, onSelect or
 * item changes.
 */
package app.actions;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyItemScope;

import kotlinx.coroutines.CoroutineScope;

import app.functional.AbstractLambda;

import cropimage.ListItem;

import functions.arity.QuadArgFunction;

import java.util.List;

import W.k_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageListContent extends AbstractLambda implements QuadArgFunction {
    public final List items;

    public final ListItem selected;

    public final LazyListState state;

    public final CoroutineScope handler;

    public final Function1 onSelect;

    public PageListContent(List list, ListItem listItem, LazyListState state, CoroutineScope coroutineScope, Function1 onSelect) {
        super(4);
        this.items = list;
        this.selected = listItem;
        this.state = state;
        this.handler = coroutineScope;
        this.onSelect = onSelect;
    }

    @Override
    public final Object apply4(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = true;
        LazyItemScope $this$itemsIndexed = (LazyItemScope) obj;
        int i2 = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int $changed = ((Number) obj4).intValue();
        int $dirty = $changed;
        // With no stability bits from the caller for the scope (mask 6), it is compared now: 4
        // means changed and 2 means unchanged; mask 48 with 32 or 16 does the same for the index.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$itemsIndexed) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(i2) ? 32 : 16;
        }
        int $dirty2 = $dirty;
        // Skipping is only possible when the masked bits equal 146, for example scope unchanged
        // (2), index unchanged (16) and bit 128 set with bit 0 clear; any other pattern runs the
        // body.
        if ($composer.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
            ListItem item = (ListItem) this.items.get(i2);
            $composer.startReplaceGroup(1677984139);
            // Selection uses reference identity, so an equal but distinct ListItem shows as
            // unselected.
            boolean isSelected = this.selected == item;
            $composer.startReplaceGroup(-500056297);
            boolean stateChanged = $composer.changed(this.state);
            // Checks whether the item index changed since the last composition.
            if (((($dirty2 & 112) ^ 48) <= 32 || !$composer.changed(i2)) && ($dirty2 & 48) != 32) {
                z = false;
            }
            // The non-short-circuit | makes every changed call run on each pass, so the composer
            // reads its stored comparison values in the same order every time.
            boolean it$iv = stateChanged | z | $composer.changedInstance(this.handler) | $composer.changed(this.onSelect) | $composer.changed(item);
            Object value$iv$iv = $composer.rememberedValue();
            if (it$iv || value$iv$iv == k_2.a) {
                PageSelectAction value$iv = new PageSelectAction(this.state, i2, this.handler, this.onSelect, item);
                $composer.updateRememberedValue(value$iv);
                value$iv$iv = value$iv;
            }
            Function0 onCheckItem = (Function0) value$iv$iv;
            $composer.endReplaceGroup();
            com.bumptech.glide.c_2.c(null, item, isSelected, onCheckItem, $composer, 0);
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
