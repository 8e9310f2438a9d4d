package model

/** A titled group of content items. */
data class ContentGroup(val title: String?, val items: List<ContentEntry>)
