/*
 * Defines the two mode tabs in order: id 0, titled by image_title, and id 1, titled by
 * video_title.
 */
package app.mescreen;

import java.util.List;

import kotlin.collections.z_2;

import app.grid.TextResource;
import tap.photo.boost.restoration.R;

public final class ModeTabs {
    public final List<MeTab> modeTabs = z_2.listOf(
            new MeTab(0, new TextResource(R.string.image_title)),
            new MeTab(1, new TextResource(R.string.video_title)));
}
