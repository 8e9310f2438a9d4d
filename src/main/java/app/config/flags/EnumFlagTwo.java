/*
 * Enum-backed remote value; its string, enum class and default go unchanged to EnumRemoteValue.
 */
package app.config.flags;

public final class EnumFlagTwo extends EnumRemoteValue {
    public EnumFlagTwo(String str, Class cls, Enum defaultValue) {
        super(str, cls, defaultValue);
    }
}
