package app.theme

import gender.UserGender
import presets.Gender

/** The presets' gender that matches the user's gender; null (no filter) for OTHER. */
fun genderFilterOf(gender: UserGender): Gender? = Gender.from(gender.value)
