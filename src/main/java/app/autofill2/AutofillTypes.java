/*
 * Two shared AndroidContentDataType constants: code 1 for text and code 2 for toggle.
 */
package app.autofill2;

public final class AutofillTypes {
    public static final AndroidContentDataType text = new AndroidContentDataType(1);
    public static final AndroidContentDataType toggle = new AndroidContentDataType(2);
}
