package app.images

/** A loaded image as the lowered before/after and preview boxes name it (SlotLambda): imaging's holder of its bitmap. */
typealias LoadedImage = imaging.LoadedImage
