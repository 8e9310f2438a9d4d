package user

import android.content.SharedPreferences

/** The gender the user picked (it selects which presets the app offers), kept in preferences. */
class UserGenderProvider(val preferences: SharedPreferences)
