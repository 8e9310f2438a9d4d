// The log under its shrunk name (the landmark engine's benchmark line): [a] sets the tag of the next message.
package gb0

object a_2 {
    @JvmField
    val a: Tagger = Tagger

    object Tagger {
        /** tag(): the tag of the next message. */
        fun j0(tag: String) = logging.AppLogger.tag(tag)
    }
}
