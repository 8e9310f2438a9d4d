package app.remoteconfig

import android.content.SharedPreferences
import provider.RemoteConfigProvider

/** The layout variant of home's tool cards (default round icons, VARIANT_A cards, VARIANT_B lines). */
enum class HomeToolsVariant { DEFAULT, VARIANT_A, VARIANT_B }

/**
 * Home's tools layout variant from Remote Config; the tree does not show the remote key, so the
 * key here is the app's own name for it.
 */
class HomeToolsVariantRemoteValue(provider: RemoteConfigProvider, preferences: SharedPreferences) :
    EnumRemoteValue(provider, preferences, "android_home_tools_variant", HomeToolsVariant::class.java, HomeToolsVariant.DEFAULT, null, null)
