package gender

import tap.photo.boost.restoration.R

/**
 * The gender answers; [value] is what is stored under "GENDER" and reported.
 */
enum class UserGender(val value: String, val prefixRes: Int, val nameRes: Int) {
    FEMALE("female", R.string.gender_prefix_female, R.string.gender_female),
    MALE("male", R.string.gender_prefix_male, R.string.gender_male),
    OTHER("other", R.string.gender_prefix_other, R.string.gender_other);

    /** The gender itself, as home's gender state hands it on. */
    val gender: UserGender get() = this

    companion object {
        fun fromValue(value: String?): UserGender? = entries.firstOrNull { it.value == value }
    }

    /** The stored value (as the gender pickers read a picked option). */
    fun value(): String = value
}
