package cropimage

/** The aspect ratios the crop screen offers (width / height; null crops freely). The first is the default. */
enum class ListItem(val label: String?, val ratio: Float?) {
    FREE(null, null),
    SQUARE("1:1", 1f),
    PORTRAIT("4:5", 4f / 5f),
    CLASSIC("3:4", 3f / 4f),
    STORY("9:16", 9f / 16f),
    LANDSCAPE("16:9", 16f / 9f),
}

/** The crop screen's aspect ratios (the tree's ListItem) under the name its callers use. */
typealias CropAspectRatio = ListItem
