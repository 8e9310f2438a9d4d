package cropimage

/** The crop screen's aspect ratios (the tree's ListItem) under the name its callers use. */
typealias CropAspectRatio = ListItem
