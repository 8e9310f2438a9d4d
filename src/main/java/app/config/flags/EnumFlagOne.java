/*
 * Enum-backed remote value that passes its string, enum class and default enum straight to
 * EnumRemoteValue.
 */
package app.config.flags;

public final class EnumFlagOne extends EnumRemoteValue {
    public EnumFlagOne(String str, Class cls, Enum defaultValue) {
        super(str, cls, defaultValue);
    }
}
