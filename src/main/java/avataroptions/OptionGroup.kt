package avataroptions

/** The answers the avatar setup offers for one question. */
class OptionGroup(val type: OptionType, val options: List<Any>)

/** A gender answer: its [id] (the stored value) and [label]. */
data class GenderOption(val id: String, val label: String)

/** An age answer: its [id] (the range) and [label]. */
data class AgeOption(val id: String, val label: String)
