package model

/** A category a content item may be limited to. */
data class ContentCategory(val name: String)
