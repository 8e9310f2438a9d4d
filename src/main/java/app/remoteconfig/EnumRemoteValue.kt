/*
 * Resolves a remote setting into a constant of enumClass. The candidate values are the constant
 * names, and the default value is defaultEnum's name.
 */
package app.remoteconfig

import android.content.SharedPreferences
import app.store2.TrackingStore
import provider.RemoteConfigProvider

abstract class EnumRemoteValue @JvmOverloads constructor(
    provider: RemoteConfigProvider,
    preferences: SharedPreferences,
    remoteKey: String,
    val enumClass: Class<out Enum<*>>,
    val defaultEnum: Enum<*>,
    overrideValue: String? = null,
    analytics: TrackingStore?,
) : BaseRemoteValue(
    provider = provider,
    preferences = preferences,
    remoteKey = remoteKey,
    values = enumClass.enumConstants!!.map { (it as Enum<*>).name },
    defaultValue = defaultEnum.name,
    overrideValue = overrideValue,
    analytics = analytics,
) {
    fun resolveEnum(): Enum<*> {
        val resolved = resolveValue()
        // Names are matched ignoring case, so "grid" finds a constant named GRID. An unmatched
        // string or a null enumConstants gives defaultEnum.
        return enumClass.enumConstants?.firstOrNull { (it as Enum<*>).name.equals(resolved, ignoreCase = true) }
            ?: defaultEnum
    }

    /** The resolved value's string (home's tools layout variant reads it so). */
    fun get(): String = resolveValue()
}
