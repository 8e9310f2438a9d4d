package sizing

/** A measured size in pixels. */
class TaskSize(val width: Int, val height: Int)
