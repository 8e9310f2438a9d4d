/*
 * Remote flag under key disable_ad_on_second_enhance with allowed values NO and YES and default
 * NO; the Boolean in value is computed once, on first access, by a FlagInitializer given this
 * flag.
 */
package app.config.flags;

import flagvalues.FlagInitializer;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DisableAdOnSecondEnhanceFlag extends RemoteValue {

    public final Lazy<Boolean> value = LazyKt.lazy(new FlagInitializer(3, this));

    public DisableAdOnSecondEnhanceFlag() {
        super(CollectionsKt.listOf(new String[]{"NO", "YES"}), "disable_ad_on_second_enhance", "NO");
    }
}
