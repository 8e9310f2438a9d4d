package gallery

/**
 * The holder of a screen's nav controller under the renderer's name for it: the pack camera's result
 * ("ArgumentsFromPackCamera_IMAGE_URI") on the current entry is cleared through it (PhotoActionContinuation's caseSeven).
 */
typealias GalleryDirections = app.navigation.args.NavControllerHolder
