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
) : PageModel() {
    /**
     * The lowered default-argument form: a bit of [defaults] set means that parameter takes its
     * default (16 the tooltip, 64 the delay, 128 autoZoomRect); a clear bit means the walkthrough's
     * value (tooltip shown, 600 ms delay).
     */
    constructor(
        beforeImage: Int, afterImage: Int, tagRes: Int, textRes: Int, progressAnimation: ProgressAnimation,
        autoZoomRect: AutoZoomRect?, analyticsEvent: AnalyticsEvent, defaults: Int,
    ) : this(
        beforeImage, afterImage, tagRes, textRes, (defaults and 16) == 0, progressAnimation,
        if ((defaults and 64) == 0) 600L else 0L, if ((defaults and 128) == 0) autoZoomRect else null, analyticsEvent,
    )
}
