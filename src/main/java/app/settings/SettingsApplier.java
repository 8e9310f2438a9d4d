/*
 * Function2 that stores a Modifier, four booleans, two ints and a DeferredAction. On invoke it
 * passes them with the supplied Composer to AnalyticsParams.content and returns Unit.
 */
package app.settings;

import androidx.compose.ui.Modifier;

import app.render.DeferredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import params.AnalyticsParams;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class SettingsApplier implements Function2 {
    public final Modifier params;
    public final boolean enabled;
    public final boolean visible;
    public final boolean animated;
    public final int widthValue;
    public final int heightValue;
    public final boolean locked;
    public final DeferredAction listener;

    public SettingsApplier(Modifier modifier, boolean bl, boolean bl2, boolean bl3, int n, int n2, boolean bl4, DeferredAction deferredAction, int n3) {
        this.params = modifier;
        this.enabled = bl;
        this.visible = bl2;
        this.animated = bl3;
        this.widthValue = n;
        this.heightValue = n2;
        this.locked = bl4;
        this.listener = deferredAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second an Integer, whose value is only
        // checked for null by calling getClass.
        object = (Composer)object;
        ((Integer)object2).getClass();
        // The flag value comes from the constant 1 rather than from any stored field.
        int n3 = ComposeUtils.updateChangedFlags(1);
        DeferredAction deferredAction = this.listener;
        AnalyticsParams.content(this.params, this.enabled, this.visible, this.animated, this.widthValue, this.heightValue, this.locked, deferredAction, (Composer)object, n3);
        return Unit.INSTANCE;
    }
}
