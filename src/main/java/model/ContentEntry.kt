package model

/** One item of a content group: the preset's prompt id, and the category it is limited to, if any. */
data class ContentEntry(val promptId: String, val category: ContentCategory?)
