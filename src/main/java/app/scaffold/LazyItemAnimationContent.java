/*
 * Supplies the content of each item in a lazy list of filters. For a given index it takes the
 * FilterModel at that position in the captured list, wraps it in spring-based item animations and
 * renders FilterScreens.FilterScreen. It first folds the scope and the index into the dirty flags,
 * and lets the composer skip the body when nothing relevant changed. The item is marked selected
 * when its index equals selectedFilterIndex. Its removal callback is a remembered RemoveItemLambda
 * bound to onRemoveClick and that index.
 */
package app.scaffold;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import app.filter.FilterModel;
import app.functional.AbstractLambda;

import callbacks.RemoveItemLambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import functions.arity.QuadArgFunction;

import androidx.compose.ui.unit.IntSize;

import androidx.compose.animation.core.AnimationSpec;
import animation.AnimationSpecs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer.Companion;

import screens.FilterScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemAnimationContent extends AbstractLambda implements QuadArgFunction {
    public final Function2 $content;
    public final int $selectedFilterIndex;
    public final List $stateHolders;
    public final Function1 $onRemoveClick;

    public LazyItemAnimationContent(List stateHolders, int selectedFilterIndex, Function2 content, Function1 onRemoveClick) {
        super(4);
        this.$stateHolders = stateHolders;
        this.$selectedFilterIndex = selectedFilterIndex;
        this.$content = content;
        this.$onRemoveClick = onRemoveClick;
    }

    @Override
    public final Object apply4(final Object $composer, Object index, Object $changed, final Object $dirty) {
        final LazyItemScope $this$items = (LazyItemScope) $composer;
        final int index2 = ((Number) index).intValue();
        Composer $composer2 = (Composer) $changed;
        int $dirty2 = ((Number) $dirty).intValue();
        int $dirty3 = $dirty2;
        // When the bits in 6 carry no state for the scope, 4 records that it changed and 2 that it
        // did not; the bits in 48 do the same for the index, with 32 and 16.
        if (($dirty2 & 6) == 0) {
            $dirty3 |= $composer2.changed($this$items) ? 4 : 2;
        }
        if (($dirty2 & 48) == 0) {
            $dirty3 |= $composer2.changed(index2) ? 32 : 16;
        }
        // Masking with 147 keeps the scope bits, the index bits, bit 128 and bit 1. The first
        // argument is false only for the exact pattern 146, for example incoming 128 with 2 and 16
        // added.
        if (!$composer2.shouldExecute(($dirty3 & 147) != 146, $dirty3 & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            FilterModel filterModel = (FilterModel) this.$stateHolders.get(index2);
            // This outer group is closed by the last endReplaceableGroup, after FilterScreen; the
            // inner group opened below must close first.
            $composer2.startReplaceableGroup(-18136054);
            AnimationSpec fadeInSpec = AnimationSpecs.spring(400.0f, null, 5);
            long one = 1;
            // The placement's visibility threshold: the offset (1, 1), made by the IntOffset converter
            AnimationSpec placementSpec = AnimationSpecs.spring(400.0f, androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(androidx.compose.ui.unit.IntOffset.Companion).getConvertFromVector().invoke(new androidx.compose.animation.core.AnimationVector2D(one, one)), 1);
            AnimationSpec fadeOutSpec = AnimationSpecs.spring(400.0f, null, 5);
            $this$items.getClass();
            final LazyLayoutAnimateItemElement modifier = new LazyLayoutAnimateItemElement((androidx.compose.animation.core.FiniteAnimationSpec) fadeInSpec, (androidx.compose.animation.core.FiniteAnimationSpec) placementSpec, (androidx.compose.animation.core.FiniteAnimationSpec) fadeOutSpec);
            final boolean isSelected = this.$selectedFilterIndex == index2;
            $composer2.startReplaceableGroup(-970407574);
            // A new callback is built when onRemoveClick changed or the index is flagged as
            // changed. Index bits 32 give (32 & 48) == 32, while index bits 16 make neither index
            // test true.
            boolean changedInstance = $composer2.changed(this.$onRemoveClick) | (((($dirty3 & 112) ^ 48) > 32 && $composer2.changed(index2)) || ($dirty3 & 48) == 32);
            final Function1 function1 = this.$onRemoveClick;
            Object value$iv = $composer2.rememberedValue();
            if (changedInstance || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new RemoveItemLambda(function1, index2);
                $composer2.updateRememberedValue(value$iv);
            }
            Function0 onRemove = (Function0) value$iv;
            $composer2.endReplaceableGroup();
            FilterScreens.FilterScreen(modifier, filterModel, isSelected, this.$content, onRemove, $composer2, 0);
            $composer2.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
