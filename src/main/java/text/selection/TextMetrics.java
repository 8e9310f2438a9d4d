/*
 * Sample strings for measurement: w_2.j(10, "H") alone, and that string twice joined by a newline.
 */
package text.selection;

import kotlin.text.w_2;

public abstract class TextMetrics {

    public static final String sampleText = w_2.j(10, "H");
    public static final String doubleLineText = sampleText + "\n" + sampleText;
}
