package g00

/** A link of home's content was tapped. */
data class OnUrlClick(val url: String) : HomeEvent()
