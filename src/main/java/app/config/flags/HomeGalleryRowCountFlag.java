/*
 * Remote flag under key home_gallery_row_count allowing 2 or 3, defaulting to 2.
 */
package app.config.flags;

import flagvalues.FlagInitializer;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HomeGalleryRowCountFlag extends RemoteValue {

    private final Lazy<Integer> value = LazyKt.lazy(new FlagInitializer(5, this));

    /**
     * Unboxes the Integer that the lazy FlagInitializer builds on the first call; later calls
     * reuse that value.
     */
    public int getValue() {
        return value.getValue();
    }

    public HomeGalleryRowCountFlag() {
        super(CollectionsKt.listOf(new String[]{"2", "3"}), "home_gallery_row_count", "2");
    }
}
