/*
 * Turns characterOffset into a size bounded by the given constraints and packs the result with
 * b_2.a. The first mapOffset() call measures the one-line and two-line samples from TextMetrics in
 * the merged style. It caches the one-line value and the difference between the two. Later calls
 * reuse these, since style and resolvers are fixed at construction.
 */
package text.selection;

import typeface.i_2;
import app.density.a_2;
import app.density.b_2;
import app.density.d_2;
import app.density.m_2;
import z4.f0_2;
import z4.p0;

public final class TextOffsetMapper {
    public static TextOffsetMapper cachedInstance;

    public final p0 mergedStyle;

    public float offsetBase;
    public float offsetStep;

    public final m_2 layoutInput;
    public final p0 textStyle;
    public final d_2 resolver;
    public final i_2 fontResolver;

    public TextOffsetMapper(m_2 layoutInput, p0 textStyle, d_2 resolver, i_2 fontResolver) {
        this.layoutInput = layoutInput;
        this.textStyle = textStyle;
        this.resolver = resolver;
        this.fontResolver = fontResolver;
        this.mergedStyle = f0_2.j(textStyle, layoutInput);

        // NaN marks a value not yet measured; mapOffset() sets both fields together.
        this.offsetBase = Float.NaN;
        this.offsetStep = Float.NaN;
    }

    public final long mapOffset(int characterOffset, long constraints) {
        float baseWidth = this.offsetBase;
        float stepWidth = this.offsetStep;

        // Measure the one-line and two-line sample texts once and cache the results
        if (Float.isNaN(baseWidth) || Float.isNaN(stepWidth)) {
            String sampleText = TextMetrics.sampleText;
            long textConstraints = b_2.b(0, 0, 15);

            baseWidth = f0_2.a(
                    sampleText,
                    this.mergedStyle,
                    textConstraints,
                    this.resolver,
                    fontResolver,
                    null, 1, 96
            ).b();

            String doubleLineText = TextMetrics.doubleLineText;
            long doubleTextConstraints = b_2.b(0, 0, 15);

            float secondWidth = f0_2.a(
                    doubleLineText,
                    this.mergedStyle,
                    doubleTextConstraints,
                    this.resolver,
                    fontResolver,
                    null, 2, 96
            ).b();
            // The two-line result minus the one-line result gives the increment added for each
            // step of characterOffset beyond 1.
            stepWidth = secondWidth - baseWidth;

            this.offsetBase = baseWidth;
            this.offsetStep = stepWidth;
        }

        int widthAndHeight;
        if (characterOffset != 1) {
            // Linear in characterOffset: with base 20 and step 18, a value of 3 gives 56 and a
            // value of 0 gives 2. The rounded result is clamped between 0 and a_2.g(constraints),
            // so 56 becomes 50 if g returns 50.
            float calculatedWidth = baseWidth + stepWidth * (characterOffset - 1);
            widthAndHeight = Math.round(calculatedWidth);
            if (widthAndHeight < 0) {
                widthAndHeight = 0;
            }
            int maxWidth = a_2.g(constraints);
            if (widthAndHeight > maxWidth) {
                widthAndHeight = maxWidth;
            }
        } else {
            // A value of exactly 1 takes a_2.i(constraints) directly instead of the measured base.
            widthAndHeight = a_2.i(constraints);
        }

        int totalWidth = a_2.g(constraints);
        int finalX = a_2.j(constraints);
        int finalY = a_2.h(constraints);
        int finalWidth = widthAndHeight;

        // The computed value goes third, with a_2.g(constraints) fourth and the values from a_2.j
        // and a_2.h first and second.
        return b_2.a(finalX, finalY, finalWidth, totalWidth);
    }
}
