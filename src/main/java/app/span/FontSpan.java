/*
 * Sets either font feature settings or a typeface on the paint for text under the span, picked by
 * kind. Both paint callbacks run the same switch, so text is measured with the same font it is
 * later drawn with.
 */
package app.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    // 0: value holds font feature settings; any other kind: value holds a Typeface
    public final int kind;
    public final Object value;

    public FontSpan(Object value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // With kind 0, a non-String value fails here with ClassCastException, when the
                // text is laid out rather than when the span is built.
                textPaint.setFontFeatureSettings((String) this.value);
                break;
            default:
                textPaint.setTypeface((Typeface) this.value);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                break;
            default:
                textPaint.setTypeface((Typeface) this.value);
                break;
        }
    }
}
