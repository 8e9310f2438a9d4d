package options

/** The intent of SharedUtils.ComposeTwoOptions' second option card. */
object SelectSecondOption
