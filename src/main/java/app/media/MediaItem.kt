package app.media

import android.net.Uri

/** A picture the boost image screen (app.recharge.ui.BoostListContent variant 2) shows full size: its [uri]. */
class MediaItem(@JvmField val uri: Uri)
