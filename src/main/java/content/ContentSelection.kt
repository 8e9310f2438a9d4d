package content

/** The content entry chosen on a screen, with what a generation from it needs. */
interface ContentSelection {
    val contentId: String
    val entryId: String?
    val name: String?
    val extras: Map<String, String>?
    val source: String?
}
