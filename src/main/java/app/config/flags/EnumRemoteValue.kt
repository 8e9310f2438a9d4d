package app.config.flags

/**
 * A Nordevex remote feature flag that represents a set of enum values.
 * @param remoteKey The key used to fetch the feature flag from Nordevex
 * @param enumClass The class of the enum stored
 * @param defaultEnum The default enum value
 */
abstract class EnumRemoteValue<T : Enum<T>>(
    remoteKey: String,
    val enumClass: Class<T>,
    val defaultEnum: T
) : RemoteValue(enumClass.enumConstants!!.map { it.name }, remoteKey, defaultEnum.name) {

    /** Get the remote feature flag's stored enum */
    fun getEnumValue(): T {
        val enumName = getRemoteValue()
        // The match ignores case. An unknown or unmatched name falls back to defaultEnum.
        return enumClass.enumConstants?.firstOrNull { it.name.equals(enumName, ignoreCase = true) }
            ?: defaultEnum
    }
}
