package ai.avatars.screen;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine PresetSelectionAction launches: scrolls the preset list (owner) to index, through
 * scrollToPresetCoroutine.
 */
public final class ScrollToPresetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState owner;
    public final Integer index;
    private int label;

    public ScrollToPresetCoroutine(LazyListState owner, Integer index, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScrollToPresetCoroutine(this.owner, this.index, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToPresetCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object scrolled = ScrollToPresetCoroutineKt.scrollToPresetCoroutine(this.owner, this.index, this);
            if (scrolled == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return scrolled;
            }
        }
        return Unit.INSTANCE;
    }
}
