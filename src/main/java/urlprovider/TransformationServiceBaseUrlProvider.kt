package urlprovider

import serviceconfig.TransformationServiceConfig

/**
 * Tells the transformation repositories which host to use.
 */
class TransformationServiceBaseUrlProvider(val config: TransformationServiceConfig) {
    val useAlternativeHost: Boolean get() = config.useAlternativeHost
}
