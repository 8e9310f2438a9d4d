package app.compose.anim;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) in its lowered form, under the tree's name. */
public final class VisibilityAnimations {
    private VisibilityAnimations() {
    }

    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                                          Function3 content, Composer composer, int changed, int defaults) {
        // A defaulted modifier or label comes as null: the defaults are passed in their place.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier == null ? Modifier.Companion : modifier, enter, exit,
            label == null ? "AnimatedVisibility" : label, content, composer, changed, defaults);
    }
}
