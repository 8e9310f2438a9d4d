package app.devconfig

/**
 * Sets the integer developer configuration value stored under the fixed key
 * `MOCK_NETWORK_DURATION_SECONDS`.
 *
 * @property value The integer value selected for this parameter.
 */
class SetIntDevConfigValue(
    val value: Int,
) : DevConfigAction() {

    /**
     * Only value is compared because the key is fixed for this class, so two instances with the
     * same value are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetIntDevConfigValue) return false
        return value == other.value
    }

    // The key is fixed, so only the value changes the hash.
    override fun hashCode(): Int = value.hashCode() - 1246992026

    /**
     * Always prints the fixed key next to the value, since the key is not stored in a field.
     */
    override fun toString(): String =
        "SetIntDevConfigValue(key=MOCK_NETWORK_DURATION_SECONDS, value=$value)"
}
