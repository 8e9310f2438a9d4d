/*
 * Two text styles, Plain and Emphasis, each a distinct TokenBase instance made once at class
 * initialization.
 */
package app.theme;

public final class TextToken extends TokenBase {
    public static final TextToken Plain;
    public static final TextToken Emphasis;
    static {
        TextToken textToken = new TextToken();
        Plain = textToken;
        Emphasis = new TextToken();
    }
}
