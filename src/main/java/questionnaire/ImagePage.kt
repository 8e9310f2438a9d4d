/*
 * Holds one questionnaire page: a background image type, title and info strings, and its analytics
 * event.
 */
package questionnaire

import analytics3.AnalyticsEvent
import androidx.annotation.StringRes

data class ImagePage(
    val backgroundImageType: BackgroundImageType,
    @StringRes val titleRes: Int,
    @StringRes val infoRes: Int,
    override val analyticsEvent: AnalyticsEvent,
) : PageModel()
