// The data classes' toString step under the name PurchaseBenefit calls, joined to the kit's one.
package app.compose.util;

public final class ComposerKt {
    private ComposerKt() {
    }

    public static String appendField(StringBuilder builder, int value, String suffix) {
        return common.SharedUtils.appendField(builder, value, suffix);
    }
}
