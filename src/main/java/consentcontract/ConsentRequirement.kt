package consentcontract

/**
 * Tells whether the law of the user's region requires asking for ads consent.
 */
interface ConsentRequirement {
    fun isRequired(): Boolean
}
