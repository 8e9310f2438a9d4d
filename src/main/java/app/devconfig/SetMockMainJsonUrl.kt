package app.devconfig

/**
 * Sets the URL of the mock main JSON configuration.
 *
 * @property url The mock JSON URL.
 */
data class SetMockMainJsonUrl(
    val url: String,
) : DevConfigAction()
