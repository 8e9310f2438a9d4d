/*
 * A no-argument callback that passes a new RefreshCoroutine for the stored list and index to
 * b0_2.w, throttled by the value from throttle.
 */
package app.collection;

import app.dispatch.r1_2;

import app.list.ItemListState;
import app.refresh.RefreshCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oq.b0_2;
import oq.z_2;

public final class ThrottledRefreshAction implements Function0 {
    public final r1_2 throttle;
    public final z_2 scope;
    public final ItemListState items;
    public final int index;

    public ThrottledRefreshAction(r1_2 state, z_2 coroutine_scope, ItemListState list, int i) {
        this.throttle = state;
        this.scope = coroutine_scope;
        this.items = list;
        this.index = i;
    }

    public final Object invoke() {
        long time = System.currentTimeMillis();
        r1_2 state = this.throttle;
        // Ignores repeated taps within 400 ms.
        if (time - state.h() > 400L) {
            // Only an accepted call passes the time to i; if h returns 1000, a call at 1300 is
            // dropped and one at 1401 goes through.
            state.i(time);
            b0_2.w(this.scope, null, null, new RefreshCoroutine(this.items, this.index, null, 2), 3);
        }
        return Unit.INSTANCE;
    }
}
