/*
 * Supplies a shared default DisposableHandle built from fixed values, including a zero-size
 * EmptyMeasureResult, an empty list and vertical orientation. Also supplies a composable helper
 * that restores a LayoutHolder through its holderSaver.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerEmpty;
import app.gesture.Paint2;
import app.media.TaggedHolder;
import app.saveable.SaveableKt;
import app.launch.CoroutineLauncher;
import unnamed.NavArgumentAction;

public abstract class LayoutDefaults {
    public static final DisposableHandle DEFAULT = new DisposableHandle(
            null,
            0,
            false,
            0.0f,
            new EmptyMeasureResult(0),
            0.0f,
            false,
            CoroutineLauncher.createScope(kotlin.coroutines.g_2.a),
            com.bumptech.glide.c_2.d(),
            0,
            new NavArgumentAction(5),
            new NavArgumentAction(6),
            CollectionsKt.emptyList(),
            0,
            0,
            0,
            Paint2.Vertical,
            0,
            0
    );

    public static final LayoutHolder rememberLayoutHolder(final Composer2 composer) {
        final TaggedHolder saver = LayoutHolder.holderSaver;
        // The bitwise OR runs both changed calls every time instead of stopping after the first.
        final boolean changed = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        // A new RenderContinuation factory is stored when either check reports a change or nothing
        // has been remembered yet.
        if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
            rememberedValue = new RenderContinuation(0);
            composer.updateRememberedValue(rememberedValue);
        }
        // The remembered factory is the Function0 initializer, given with an empty inputs array
        // and the saver.
        return (LayoutHolder) SaveableKt.rememberSaveableWithSaver(new Object[0], saver, (Function0) rememberedValue, composer, 0);
    }
}
