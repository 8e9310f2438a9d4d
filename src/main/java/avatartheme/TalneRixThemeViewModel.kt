package avatartheme

/**
 * The AI avatars theme screen's view model as ScreenNavEntry kind 5 names it: the first commit's
 * ThemeSelectionViewModel (the theme of the route's themeName for the user's gender, from the Room cache).
 */
typealias TalneRixThemeViewModel = ai.avatars.couple.ThemeSelectionViewModel

/** A pick on the theme screen: the preset's name and its generation style (its model, e.g. PULID, DREAMO_COUPLE). */
data class ThemeItem(val id: String, val style: String?)
