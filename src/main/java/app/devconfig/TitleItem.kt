/*
 * Holds the text of one section heading in the dev-config list.
 */
package app.devconfig

/** Section heading row. */
internal data class TitleItem(
    val text: String,
) : DevConfigItem() {
    override fun toString(): String = "Title(text=$text)"
}
