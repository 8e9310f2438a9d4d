package content

/** One entry of a content group; a missing title or subtitle is the group's. */
interface ContentEntry {
    val id: String
    val title: String?
    val subtitle: String?
    val position: Int
    val assets: List<String>
}
