/*
 * Keeps up to three objects and two ints, and on invoke forwards them, together with the composer
 * from the first argument, to one of three functions chosen by kind. The second constructor takes
 * the kind as its last parameter, while the first always sets kind 1.
 */
package app.compose;

import app.dispatch.l_2;
import app.dispatch.w_2;

import app.analytics.ProcessingViewModel;

import app.media.parse.p_2;
import app.media.parse.x0_2;

import i3.r_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.encoding.d_2;

public final class DelegatingLambda implements Function2 {
    public final int kind;
    public final Object arg0;
    public final int intArg0;
    public final Object arg1;
    public final Object arg2;
    public final int intArg1;

    /**
     * The changed flags go into intArg1 because the kind 1 branch ORs intArg1, and passes intArg0
     * through unchanged as key.
     */
    public DelegatingLambda(Object scene, int key, x0_2 data, r_2 updater, int changed) {
        this.kind = 1;
        this.arg0 = scene;
        this.intArg0 = key;
        this.arg1 = data;
        this.arg2 = updater;
        this.intArg1 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each branch throw ClassCastException if the stored objects do not match the
        // types that kind expects.
        switch (this.kind) {
            case 0:
                ProcessingViewModel viewModel = (ProcessingViewModel) this.arg0;
                String event = (String) this.arg1;
                // For kinds 0 and 2, intArg0 holds the flags that get the lowest bit set, while
                // intArg1 is passed through as is. For example, intArg0 0 becomes l_2.M(1).
                int updatedFlags = l_2.M(this.intArg0 | 1);
                d_2.K(viewModel, event, (Map) this.arg2, (w_2) obj, updatedFlags, this.intArg1);
                return Unit.INSTANCE;
            case 1:
                x0_2 config = (x0_2) this.arg1;
                int updatedFlags2 = l_2.M(this.intArg1 | 1);
                p_2.b(this.arg0, this.intArg0, config, (r_2) this.arg2, (w_2) obj, updatedFlags2);
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 lands here.
            default:
                o3.p_2 modifier = (o3.p_2) this.arg0;
                o3.d_2 horizontalAlignment = (o3.d_2) this.arg1;
                int updatedFlags3 = l_2.M(this.intArg0 | 1);
                x1.d_2.a(modifier, horizontalAlignment, (Function3) this.arg2, (w_2) obj, updatedFlags3, this.intArg1);
                return Unit.INSTANCE;
        }
    }

    public DelegatingLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.intArg0 = i;
        this.intArg1 = i2;
    }
}
