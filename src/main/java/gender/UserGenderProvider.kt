package gender

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's gender, stored under "GENDER"; [genderFlow] starts with the stored value (OTHER when
 * there is none or it is not known).
 */
class UserGenderProvider(val preferences: SharedPreferences) {
    val genderFlow = MutableStateFlow(UserGender.fromValue(preferences.getString("GENDER", null)) ?: UserGender.OTHER)

    fun currentGender(): UserGender = genderFlow.value

    /** The stored gender's value ("male", "female", ...), or null when none was chosen. */
    fun readGender(): String? = preferences.getString("GENDER", null)

    /** Stores the picked gender's [value] and hands it to [genderFlow] (the gender pickers' selection). */
    fun select(value: String) {
        preferences.edit().putString("GENDER", value).apply()
        genderFlow.value = UserGender.fromValue(value) ?: UserGender.OTHER
    }

    /** The picked gender as home reads it (genderState.value.gender). */
    val genderState: StateFlow<UserGender> get() = genderFlow
}
