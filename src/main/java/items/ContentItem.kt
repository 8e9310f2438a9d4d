package items

import content.ContentType

/** A content entry as a list shows it, with its group's category, type and config. */
class ContentItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val position: Int,
    val categoryId: String?,
    val type: ContentType,
    val config: Any?,
    val assets: List<String>,
)
