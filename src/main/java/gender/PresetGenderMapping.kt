package gender

import presets.Gender

/** The presets' gender for the user's answer; null (no filter) for OTHER. */
fun toPresetGender(gender: UserGender?): Gender? = when (gender) {
    UserGender.FEMALE -> Gender.FEMALE
    UserGender.MALE -> Gender.MALE
    else -> null
}
