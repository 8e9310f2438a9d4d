package avataroptions

/** The questions of the avatar setup: the gender, and (once it is answered) the age. */
enum class OptionType { GENDER, AGE }
