/*
 * Measures a piece of text and its paint lazily, filling each cached field on first use; no shown
 * code resets these fields. getBoringMetrics picks a boring-layout check by SDK level and text
 * direction. measureWidth uses the boring width when it can. Otherwise it ceils the desired width
 * of getStrippedText and, for nonzero widths, adds half a pixel when padded spans or letter
 * spacing are present.
 */
package app.util.shared

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan

import app.span.PaddedMarkerSpan
import app.span.PaddedSpan

/**
 * Memoizes text measurement results: BoringLayout metrics, the text without
 * spans that do not affect metrics, and the desired width.
 */
public class TextMeasurer(
    @JvmField public val text: CharSequence,
    @JvmField public val paint: TextPaint,
    @JvmField public val textDirection: Int
) {
    @JvmField
    public var boringMetrics: BoringLayout.Metrics? = null

    /**
     * A separate flag is needed because null is a valid cached result, meaning not boring.
     */
    @JvmField
    public var metricsComputed = false

    @JvmField
    public var strippedText: CharSequence? = null

    @JvmField
    public var cachedWidth = Float.NaN

    @JvmField
    public var cachedMinWidth = Float.NaN

    public fun getBoringMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            var boring: BoringLayout.Metrics? = null

            val direction = TextDirectionUtils.getTextDirectionHeuristic(textDirection)
            // From SDK 33 the direction heuristic goes to CacheStore. Below that, text the
            // heuristic reads as RTL is never treated as boring and caches null.
            boring = if (Build.VERSION.SDK_INT >= 33) {
                CacheStore.isBoring(text, paint, direction)
            } else if (!direction.isRtl(text, 0, text.length)) {
                BoringLayout.isBoring(text, paint, null)
            } else {
                null
            }

            boringMetrics = boring
            metricsComputed = true
        }
        return boringMetrics
    }

    public fun getStrippedText(): CharSequence {
        if (strippedText != null) return strippedText!!

        if (this.text !is Spanned) {
            this.strippedText = this.text
            return this.strippedText as CharSequence
        }

        val spanned = this.text
        // Text with no CharacterStyle spans is returned as is, without copying.
        if (!LayoutUtils.hasSpan(
                spanned,
                CharacterStyle::class.java
            )
        ) {
            this.strippedText = this.text
            return this.strippedText as CharSequence
        }

        var sb: SpannableString? = null
        val spans = spanned.getSpans(
            0,
            this.text.length,
            CharacterStyle::class.java
        )

        if (spans != null && spans.isNotEmpty()) {
            for (span in spans) {
                if (span !is MetricAffectingSpan) {
                    // The copy is made only on the first span to remove, so text whose spans all
                    // affect metrics is returned unchanged.
                    if (sb == null) {
                        sb = SpannableString(this.text)
                    }
                    sb!!.removeSpan(span)
                }
            }
        }
        this.strippedText = sb ?: this.text
        return this.strippedText as CharSequence
    }

    public fun measureWidth(): Float {
        // NaN marks the width as not yet computed.
        if (!cachedWidth.isNaN()) return cachedWidth

        var metricsWidth: Float? = getBoringMetrics()?.let { metrics ->
            metrics.width.toFloat()
        }
        // A null or negative boring width falls back to the desired width of the stripped text,
        // rounded up.
        if ((metricsWidth ?: -1f) < 0) {
            metricsWidth = kotlin.math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length, paint))
        }
        var width: Float = metricsWidth ?: 0.0f

        // A zero width is cached as it is, with no extra half pixel.
        if (width != 0.0f) {
            val text = this.text
            if (text is Spanned && (LayoutUtils.hasSpan(
                    text,
                    PaddedSpan::class.java
                ) || LayoutUtils.hasSpan(
                    text,
                    PaddedMarkerSpan::class.java
                ))
            ) {
                // For example, a desired width of 40.3 is ceiled to 41 and becomes 41.5. Padded
                // spans and letter spacing add the same 0.5, never 1.0 together.
                width += 0.5f
            } else if (paint.letterSpacing != 0.0f) {
                width += 0.5f
            }
        }

        cachedWidth = width
        return width
    }
}
