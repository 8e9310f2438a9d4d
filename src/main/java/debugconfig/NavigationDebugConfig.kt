package debugconfig

import android.content.SharedPreferences
import kotlin.reflect.KClass

/** Developer settings stored in the app's preferences (dev options write them). */
class NavigationDebugConfig(private val preferences: SharedPreferences) {
    fun get(type: KClass<*>, key: String): Any? = when (type) {
        Boolean::class -> preferences.getBoolean(key, false)
        Int::class -> preferences.getInt(key, 0)
        Long::class -> preferences.getLong(key, 0L)
        else -> preferences.getString(key, null)
    }

    /** Whether navigation debugging is off. */
    fun getValue(type: KClass<*>): Any? = get(type, "DISABLE_NAVIGATION_DEBUGGING_KEY")
}
