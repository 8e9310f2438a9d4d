/*
 * Me screen state holding only the list of pager tabs.
 */
package app.mescreen

data class MeScreenState(val tabs: List<MeTab>)
