/*
 * Remote flag under key enhance_model_4 that chooses between OLD and SINCA, defaulting to OLD;
 * value wraps a FlagInitializer given this flag.
 */
package app.config.flags;

import flagvalues.FlagInitializer;

import kotlin.collections.CollectionsKt;

import lazy.Lazy;
import lazy.LazyKt;

public final class EnhanceModel4Flag extends RemoteValue {

    public final Lazy value = LazyKt.lazy(new FlagInitializer(4, this));

    public EnhanceModel4Flag() {
        super(CollectionsKt.listOf(new String[]{"OLD", "SINCA"}), "enhance_model_4", "OLD");
    }
}
