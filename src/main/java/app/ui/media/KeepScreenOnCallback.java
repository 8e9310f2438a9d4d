/*
 * Turns off the view's keep-screen-on flag when the Compose effect that returned this object is
 * disposed. Compose calls dispose when the effect leaves composition or its keys change, so the
 * screen may sleep again from that point.
 */
package app.ui.media;

import androidx.compose.runtime.DisposableEffectResult;

import android.view.View;

public final class KeepScreenOnCallback implements DisposableEffectResult {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final View $activityView;

    public KeepScreenOnCallback(int i, View view) {
        this.variant = i;
        this.$activityView = view;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.$activityView.setKeepScreenOn(false);
                return;
            default:
                this.$activityView.setKeepScreenOn(false);
                return;
        }
    }
}
