package app.gallery.selection

/** The name under which ActionCallback kind 1 reads the preview's selected image (the handler's MeContentUiModel). */
typealias SelectedPhoto = ui.model.MeContentUiModel
