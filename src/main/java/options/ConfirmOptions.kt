package options

/** The intent of SharedUtils.ComposeTwoOptions' confirm button. */
object ConfirmOptions
