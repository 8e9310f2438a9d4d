/*
 * A Comparator whose rule depends on variant. Variants 0 and 1 cast the delegate to a two-argument
 * function and use its numeric result. Variant 2 compares by an array of selectors in turn, and
 * any other variant orders by descending score.
 */
package app.render;

import app.actions.ContextReducer;
import ordering.SortComparator;
import scoring.Scorer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class CompositeComparator implements Comparator {
    public final int variant;

    /**
     * The runtime type of delegate must match the variant's cast, or compare throws
     * ClassCastException.
     */
    public final Object delegate;

    public CompositeComparator(int i, Object obj) {
        this.variant = i;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((Number) ((ContextReducer) this.delegate).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((SortComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 2:
                // The first selector whose values differ decides the order.
                Function1[] selectors = (Function1[]) this.delegate;
                for (Function1 function1 : selectors) {
                    // compareValues puts a null selector value before any non-null one.
                    int result = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                // Every selector gave equal values, or the array was empty.
                return 0;
            default:
                // Higher score first.
                Scorer scorer = (Scorer) this.delegate;
                // With scores 3 for obj and 7 for obj2 this returns 7 - 3 = 4, so obj sorts after
                // obj2.
                return scorer.score(obj2) - scorer.score(obj);
        }
    }
}
