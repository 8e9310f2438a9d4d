// The name under which app.camera.ActionRunner's kind 8 (the image preview's style confirmation) reads the AI pack's
// stored photos (uris()): with three or more it opens the pack's waiting screen, as actions/PresetAction kind 2 does
// over app.ui.node.UserPhotosProvider.photoUris().
package app.photostore

typealias PhotoStore = app.ui.node.UserPhotosProvider
