package app.mivovia.edit

import android.content.Context
import android.content.SharedPreferences

/** Opens the app's preferences file (the one SharedPreferences file the app keeps); [kind] names the caller. */
class SharedPreferencesFactory(private val context: Context, private val kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
