/*
 * Holder with two modes. One constructor ties it to a tinted compound button and retints that
 * button's drawable. The other records a provided value for a value provider. In binding mode
 * hasTint means the value is null, tintList holds the equality policy, hasTintMode holds the final
 * flag and tintMode holds the value.
 */
package app.dispatch;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.core.ThrowAwayException;
import app.widget.TintedCompoundButton;

public final class StateBinding {
    public final Object target;
    public boolean initialized;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public Object tintList = null;
    public Object tintMode = null;

    public StateBinding(TintedCompoundButton button) {
        this.target = button;
    }

    public void applyTint() {
        TintedCompoundButton button = (TintedCompoundButton) this.target;
        Drawable buttonDrawable = button.getButtonDrawable();
        // Returns early when there is no drawable, or when neither a tint nor a tint mode was set.
        if (buttonDrawable == null || (!this.hasTint && !this.hasTintMode)) {
            return;
        }
        // Mutating first keeps the tint from reaching other users of the same drawable state.
        Drawable mutate = buttonDrawable.mutate();
        if (this.hasTint) {
            mutate.setTintList((ColorStateList) this.tintList);
        }
        if (this.hasTintMode) {
            mutate.setTintMode((PorterDuff.Mode) this.tintMode);
        }
        // Reapplies the button's current drawable state so the new tint shows the right state
        // color.
        if (mutate.isStateful()) {
            mutate.setState(button.getDrawableState());
        }
        button.setButtonDrawable(mutate);
    }

    public Object getValueOrThrow() {
        // A null value yields null. In binding mode a false hasTint means the value is non-null,
        // so the failure below can only occur in button mode.
        if (this.hasTint) {
            return null;
        }
        Object obj = this.tintMode;
        if (obj == null) {
            DisposableHandle.fail("Unexpected form of a provided value");
            throw new ThrowAwayException(0);
        }
        return obj;
    }

    public StateBinding(ValueProvider provider, Object value, boolean isNull, Equality equality, boolean flag) {
        this.target = provider;
        this.hasTint = isNull;
        this.tintList = equality;
        this.hasTintMode = flag;
        this.tintMode = value;
        this.initialized = true;
    }
}
