package common;

/**
 * Helpers shared by the app's generated value classes.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Appends the value and the closing text to a toString builder and returns the text. */
    public static String appendField(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
