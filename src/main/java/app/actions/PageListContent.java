package app.actions;

import E.D_2;
import E.c_2;

import Sa.y_2;

import app.functional.AbstractLambda;

import cropimage.ListItem;

import functions.arity.QuadArgFunction;

import java.util.List;

import W.k_2;
import W.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageListContent extends AbstractLambda implements QuadArgFunction {
    public final List items;

    public final ListItem selected;

    public final D_2 state;

    public final y_2 handler;

    public final Function1 onSelect;

    public PageListContent(List list, ListItem listItem, D_2 state, y_2 coroutineScope, Function1 onSelect) {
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
        c_2 $this$itemsIndexed = (c_2) obj;
        int i2 = ((Number) obj2).intValue();
        o_2 $composer = (o_2) obj3;
        int $changed = ((Number) obj4).intValue();
        int $dirty = $changed;
        // Bits under mask 6 describe the first argument; if the caller left them at 0, they become
        // 4 or 2 depending on $composer.g. Bits under mask 48 do the same for the index, as 32 or
        // 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer.g($this$itemsIndexed) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.e(i2) ? 32 : 16;
        }
        int $dirty2 = $dirty;
        if ($composer.K($dirty2 & 1, ($dirty2 & 147) != 146)) {
            // i2 must be below items.size(), or get throws.
            ListItem item = (ListItem) this.items.get(i2);
            $composer.T(1677984139);
            // This is a reference comparison, so an equal but distinct ListItem is not shown as
            // selected.
            boolean isSelected = this.selected == item;
            $composer.T(-500056297);
            boolean stateChanged = $composer.g(this.state);
            // Checks whether the item index changed since the last composition.
            if (((($dirty2 & 112) ^ 48) <= 32 || !$composer.e(i2)) && ($dirty2 & 48) != 32) {
                z = false;
            }
            boolean it$iv = stateChanged | z | $composer.i(this.handler) | $composer.g(this.onSelect) | $composer.g(item);
            Object value$iv$iv = $composer.H();
            // A new PageSelectAction is built when any input flag is set or the stored value
            // equals k_2.a; otherwise the stored one is reused.
            if (it$iv || value$iv$iv == k_2.a) {
                PageSelectAction value$iv = new PageSelectAction(this.state, i2, this.handler, this.onSelect, item);
                $composer.e0(value$iv);
                value$iv$iv = value$iv;
            }
            Function0 onCheckItem = (Function0) value$iv$iv;
            $composer.p(false);
            com.bumptech.glide.c_2.c(null, item, isSelected, onCheckItem, $composer, 0);
            $composer.p(false);
        } else {
            $composer.N();
        }
        return Unit.a;
    }
}
