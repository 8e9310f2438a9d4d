// Kotlin's collection builders (CollectionsKt) under the shrunk name the lowered Java code calls them by.
package kotlin.collections;

import java.util.List;

public final class z_2 {
    private z_2() {
    }

    /** A read-only list of [elements] (CollectionsKt.listOf). */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
