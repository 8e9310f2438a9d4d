package content

/** A group of the content catalogue: its entries and what they share. */
interface ContentGroup {
    val type: ContentType
    val title: String?
    val subtitle: String?
    val categoryId: String?
    val config: Any?
    val entries: List<ContentEntry>
}
