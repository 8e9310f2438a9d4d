/*
 * Comparator for gallery items that passes the second item's time first, so an item with time 9
 * sorts ahead of one with time 4.
 */
package app.home2;

import java.util.Comparator;

import comparisons.ComparisonHelper;
import gallery.GalleryItem;

/** Orders items by descending time. */
public final class ItemTimeComparator implements Comparator<GalleryItem> {

    @Override
    public final int compare(GalleryItem item, GalleryItem item2) {
        return ComparisonHelper.compareValues(item2.info.time, item.info.time);
    }
}
