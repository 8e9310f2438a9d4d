package app.mescreen

import app.grid.TextResource
import tap.photo.boost.restoration.R

/** The Me screen's tabs: photos (id 0) and videos (id 1), as MeScreenPageContent reads the ids. */
class MeResources {
    val tabs: List<MeTab> = listOf(
        MeTab(0, TextResource(R.string.me_screen_tab_photos)),
        MeTab(1, TextResource(R.string.me_screen_tab_videos)),
    )
}
