package bottombar

/** What the bottom bar shows: the main tools, the list of a tool sheet, or a tool's details (options). */
sealed interface BottomBarType

/** The main tools. */
data object MainToolsBar : BottomBarType

/** A sheet's list of tools (the edit tools). */
data object ToolListBar : BottomBarType

/** A tool's options. */
open class ToolDetailBar : BottomBarType

/** A tool's options, all of them in sight. */
data object ExpandedToolDetailBar : ToolDetailBar()
