package freetransform

/** Runs the free transformation through the free editor's launcher: the premium one's task over that launcher. */
typealias FreeTransformationTask = transform.TransformationTask
