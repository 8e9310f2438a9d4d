package avataroptions

/** The answers the avatar setup offers for one question. */
class OptionGroup(val type: OptionType, val options: List<Any>)

/** A gender answer: the first commit's questionnaire option (its text, and the stored value). */
typealias GenderOption = questionnaire.OptionWithText

/** An age answer: the first commit's questionnaire option (its text resource, and the value). */
typealias AgeOption = questionnaire.OptionWithEmoji
