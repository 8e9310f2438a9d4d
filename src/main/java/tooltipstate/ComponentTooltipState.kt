package tooltipstate

import android.net.Uri

/** A video of home's gallery as the upscale from the gallery takes it: where it is. */
interface ComponentTooltipState {
    val videoUri: Uri
}
