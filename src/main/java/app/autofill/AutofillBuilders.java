/*
 * Static helpers that create a platform EditorBoundsInfo builder and read the class-typed
 * Parcelable extra "lpTelemetryControlInfo" from an Intent.
 */
package app.autofill;

import android.content.Intent;
import android.view.inputmethod.EditorBoundsInfo;

import com.inmobi.media.X6;

public abstract class AutofillBuilders {
    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", X6.class);
    }
}
