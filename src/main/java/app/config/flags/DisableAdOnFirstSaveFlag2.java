/*
 * Remote flag under key disable_ad_on_first_save with allowed values NO and YES, defaulting to NO;
 * its Boolean is built once, on the first read of value, by a FlagInitializer given this flag.
 */
package app.config.flags;

import flagvalues.FlagInitializer;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DisableAdOnFirstSaveFlag2 extends RemoteValue {

    public final Lazy<Boolean> value = LazyKt.lazy(new FlagInitializer(2, this));

    public DisableAdOnFirstSaveFlag2() {
        super(CollectionsKt.listOf(new String[]{"NO", "YES"}), "disable_ad_on_first_save", "NO");
    }
}
