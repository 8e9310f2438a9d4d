/*
 * A questionnaire page that plays a video from a URI, with a caption string and a flag for
 * centring it.
 */
package questionnaire

import android.net.Uri
import analytics3.AnalyticsEvent
import androidx.annotation.StringRes

data class VideoPage(
    val videoUri: Uri,
    @StringRes val textRes: Int,
    val isTextCentered: Boolean,
    override val analyticsEvent: AnalyticsEvent,
) : PageModel()
