package app.ui.misc

/** A couple photo slot's photo (the tree's name for the picked photo the couple selection shows). */
typealias PhotoSlot = app.images.ImageSource
