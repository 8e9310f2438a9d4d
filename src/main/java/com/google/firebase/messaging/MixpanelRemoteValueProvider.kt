package com.google.firebase.messaging

import app.remoteconfig.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The product-analytics remote value that settings reads (`e`: whether full tracking, and with it
 * the data-sharing choice, is on): the "android_mixpanel_full_enabled" remote value. Settings imports it
 * as the tree names it, u_2; the under-eye use case stands under that name too (u_2.kt).
 */
class MixpanelRemoteValueProvider(val remoteConfig: RemoteConfig) {
    val e: StateFlow<MixpanelRemoteSettings> =
        MutableStateFlow(MixpanelRemoteSettings(remoteConfig.getBoolean("android_mixpanel_full_enabled")))
}

/** The product-analytics remote settings: whether they are on. */
data class MixpanelRemoteSettings(val enabled: Boolean)
