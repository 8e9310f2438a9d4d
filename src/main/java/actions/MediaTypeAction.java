/*
 * Defers a call to a one-argument callback with an int captured at construction. The variant
 * decides what the callback receives: the boxed int itself, a QuestionAnswer wrapping it, or a
 * presets navigation event chosen by it.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mescreen.OnNavigateToPresets;

import app.questionnaire.QuestionAnswer;

public final class MediaTypeAction implements Function0 {
    public final Function1 callback;
    public final int value;
    public final int variant;

    /**
     * Fixes variant 2, the image-or-video mapping.
     */
    public MediaTypeAction(int value, Function1 callback) {
        this.variant = 2;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 callback = this.callback;
        int value = this.value;
        switch (variant) {
            case 0:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(new QuestionAnswer(value));
                return Unit.INSTANCE;
            case 2:
                // Only 0 maps to IMAGE; every other value, e.g. 1 or -1, maps to VIDEO.
                if (value == 0) {
                    callback.invoke(new OnNavigateToPresets("IMAGE"));
                    return Unit.INSTANCE;
                }
                callback.invoke(new OnNavigateToPresets("VIDEO"));
                return Unit.INSTANCE;
            // Any variant other than 1 or 2 passes the boxed int, just like variant 0.
            default:
                callback.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
        }
    }

    public MediaTypeAction(Function1 callback, int value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }
}
