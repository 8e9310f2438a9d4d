package questionnaire

import analytics3.AnalyticsEvent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Images must be drawable resources and tagRes and textRes string resources. The tooltip defaults
 * to off, the delay to zero and autoZoomRect to null.
 */
data class BeforeAfterPage(
    @DrawableRes val beforeImage: Int,
    @DrawableRes val afterImage: Int,
    @StringRes val tagRes: Int,
    @StringRes val textRes: Int,
    val showTooltip: Boolean = false,
    val progressAnimation: ProgressAnimation,
    val progressAnimationInitialDelay: Long = 0L,
    val autoZoomRect: AutoZoomRect? = null,
    override val analyticsEvent: AnalyticsEvent,
) : PageModel()
