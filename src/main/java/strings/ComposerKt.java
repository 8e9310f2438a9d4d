package strings;

/** The text helper the tree's toString bodies call: the builder's text, the value, then the suffix. */
public final class ComposerKt {
    private ComposerKt() {
    }

    public static String appendValue(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
