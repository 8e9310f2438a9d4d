package kotlin.text

/** The stdlib text call the tree makes under this name. */
object j {
    /** [text] with each line indented by four spaces (stdlib prependIndent). */
    @JvmStatic
    fun b(text: String): String = text.prependIndent()
}
