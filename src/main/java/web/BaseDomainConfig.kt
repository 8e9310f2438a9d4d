package web

import app.remoteconfig.RemoteConfig

/** The app's web addresses, on the "base_domain" remote value. */
class BaseDomainConfig(private val remoteConfig: RemoteConfig) {
    val webUrl: String get() = "https://" + remoteConfig.getRemoteString("base_domain")

    fun privacyPolicyUrl(): String = "$webUrl/privacy-policy-zenrono"

    fun termsOfUseUrl(): String = "$webUrl/terms-of-service-general"

    /** Where the settings' feedback link goes: the web site of the base domain. */
    fun feedbackUrl(): String = webUrl

    /** The remote values these addresses are read from. */
    val configProvider: app.remoteconfig2.RemoteConfigHolderAlt get() = app.remoteconfig2.RemoteConfigHolderAlt(remoteConfig)
}
