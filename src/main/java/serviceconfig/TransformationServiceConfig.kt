package serviceconfig

/**
 * Settings of the transformation service: whether AI video goes to the alternative host.
 */
class TransformationServiceConfig(val useAlternativeHost: Boolean = false)
