package options

/** The intent of SharedUtils.ComposeTwoOptions' first option card. */
object SelectFirstOption
