/*
 * Suspend lookup over a list and an index, which invoke stores in a new instance before
 * invokeSuspend reads them. Mode 0 treats the list as categories and returns the presets of the
 * category at the index with duplicate ids removed, or an empty list when the index is out of
 * range. Mode 1 treats the list as strings and returns the one at the index, falling back to the
 * first string.
 */
package app.preload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.callbacks.Continuation2;
import app.encoding.AbstractEncoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import preset.PresetCategoryModel;
import ui.model.PresetUiModel;

public final class PresetLookupLambda extends SuspendLambda implements Function3 {

    /**
     * Filled by invoke just before invokeSuspend runs, to carry the call arguments into the body.
     */
    public List presets;
    public int index;
    public final int mode;

    public PresetLookupLambda(int arity, Continuation2 completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (mode) {
            case 0:
                PresetLookupLambda lambda = new PresetLookupLambda(3, (Continuation2) p3, 0);
                lambda.presets = (List) p1;
                lambda.index = ((Number) p2).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
            default:
                lambda = new PresetLookupLambda(3, (Continuation2) p3, 1);
                lambda.presets = (List) p1;
                lambda.index = ((Number) p2).intValue();
                return lambda.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                // getOrNull yields null for negative or too-large indexes, and that leads to the
                // empty list.
                PresetCategoryModel group = (PresetCategoryModel) CollectionsKt.getOrNull((List) presets, index);

                List distinct;
                if (group != null) {
                    Iterable groupPresets = group.presets;
                    HashSet seen = new HashSet<>();
                    ArrayList dest = new ArrayList<>();
                    distinct = dest;
                    // keep the first preset for each id
                    for (Object element : groupPresets) {
                        long id = ((PresetUiModel) element).id;
                        if (seen.add(new Long(id))) {
                            dest.add(element);
                        }
                    }
                } else {
                    distinct = CollectionsKt.emptyList();
                }
                return distinct;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AbstractEncoder.throwOnFailure(result);
                List items = (List) presets;
                String firstItem = (String) CollectionsKt.getOrNull(items, index);
                // For example, ["a", "b"] with index 5 returns "a", and an empty list returns
                // null; a null element at a valid index also falls back to the first.
                return firstItem == null ? (String) CollectionsKt.firstOrNull(items) : firstItem;
            }
        }
    }
}
