package sizing

/** A width as a share of the available width, in percent. */
@JvmInline
value class WidthPercent(val percent: Int)
