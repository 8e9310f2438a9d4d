/*
 * Stretches or shrinks the lines of a span to a fixed line height by rewriting each line's font
 * ascent and descent in chooseHeight. The target metrics are worked out on the first call and kept
 * in fields, and every later line of the span reads them back. Which values a line gets depends on
 * whether it starts at offset 0 and whether it ends at spanEnd. alignTop and alignBottom keep the
 * font's own top edge on the first line and bottom edge on the last line. mode decides what
 * happens when the font is already taller than the target.
 */
package app.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import util.Checks;

public final class RatioLineHeightSpan implements LineHeightSpan {
    public final int spanEnd;
    public final float topRatio;
    public final float lineHeight;
    public final int mode;
    public final boolean alignBottom;
    public final boolean alignTop;
    /**
     * These hold how far the first line's ascent and the last line's descent moved from the font's
     * values. With ascent -40, descent 10, target height 70 and ratio 0.8, and neither align flag
     * set, they come to 16 and 4.
     */
    public int ascentShift;
    public int descentShift;
    /**
     * Integer.MIN_VALUE in newAscent means nothing is computed yet. newAscent and origDescent
     * serve the first and last lines, and origAscent and newDescent serve the lines between.
     */
    public int newAscent;
    public int origAscent;
    public int newDescent;
    public int origDescent;

    public RatioLineHeightSpan(float lineHeight, int spanEnd, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        this.newAscent = Integer.MIN_VALUE;
        this.origAscent = Integer.MIN_VALUE;
        this.newDescent = Integer.MIN_VALUE;
        this.origDescent = Integer.MIN_VALUE;
        // -1 is the one value outside [0..1] that is allowed through; it makes chooseHeight use
        // the font's ascent share of its height as the ratio.
        if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0f) {
            Checks.check("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        // An empty or inverted font height leaves no basis for a ratio, so the metrics are left as
        // they are.
        if (fontHeight <= 0) {
            return;
        }
        boolean isFirstLine = start == 0;
        boolean isLastLine = end == this.spanEnd;
        int mode = this.mode;
        // A single line that keeps both its top and bottom is left unchanged unless mode is 2
        if (isFirstLine && isLastLine && this.alignTop && this.alignBottom && mode != 2) {
            return;
        }
        // Metrics come from the first call's fm and are reused for every later line, even if a
        // later fm differs.
        if (this.newAscent == Integer.MIN_VALUE) {
            int targetHeight = (int) (float) Math.ceil(this.lineHeight);
            int extraHeight = targetHeight - fontHeight;
            // In mode 1, a font that is already as tall as the target keeps its own metrics on
            // every line.
            if (mode == 1 && extraHeight <= 0) {
                this.newAscent = this.origAscent = fm.ascent;
                this.newDescent = this.origDescent = fm.descent;
                this.ascentShift = 0;
                this.descentShift = 0;
            } else {
                float ratio = this.topRatio;
                if (ratio == -1.0f) {
                    ratio = Math.abs((float) fm.ascent) / (float) (fm.descent - fm.ascent);
                }
                int descentOffset;
                // With spare room, the descent takes the (1 - ratio) share and the ascent takes
                // the rest. For example, ascent -40, descent 10 and height 70 give extra 20 and
                // ratio 0.8, so the offset is ceil(4) = 4, the descent is 14 and the ascent is 14
                // - 70 = -56. With a negative extra, the descent moves up by ratio times extra,
                // rounded up.
                if (extraHeight <= 0) {
                    descentOffset = (int) (float) Math.ceil(extraHeight * ratio);
                } else {
                    descentOffset = (int) (float) Math.ceil((1.0f - ratio) * (float) extraHeight);
                }
                int descent = fm.descent + descentOffset;
                this.newDescent = descent;
                int ascent = descent - targetHeight;
                this.origAscent = ascent;
                // Mode 0, or any case with room to spare, applies the new metrics, except that
                // alignTop keeps the font's ascent on the first line and alignBottom keeps the
                // font's descent on the last line.
                if (mode == 0 || extraHeight >= 0) {
                    int firstAscent;
                    if (this.alignTop) {
                        firstAscent = fm.ascent;
                    } else {
                        firstAscent = ascent;
                    }
                    this.newAscent = firstAscent;
                    int lastDescent;
                    if (this.alignBottom) {
                        lastDescent = fm.descent;
                    } else {
                        lastDescent = descent;
                    }
                    this.origDescent = lastDescent;
                    this.ascentShift = fm.ascent - firstAscent;
                    this.descentShift = lastDescent - fm.descent;
                } else if (mode == 2) {
                    if (this.alignTop) {
                        this.newAscent = Math.max(fm.ascent, ascent);
                    } else {
                        this.newAscent = Math.min(fm.ascent, ascent);
                    }
                    if (this.alignBottom) {
                        this.origDescent = Math.min(fm.descent, this.newDescent);
                    } else {
                        this.origDescent = Math.max(fm.descent, this.newDescent);
                    }
                    this.ascentShift = 0;
                    this.descentShift = 0;
                }
            }
        }
        if (isFirstLine) {
            fm.ascent = this.newAscent;
        } else {
            fm.ascent = this.origAscent;
        }
        if (isLastLine) {
            fm.descent = this.origDescent;
        } else {
            fm.descent = this.newDescent;
        }
    }
}
