package app.carousel

/** Which part of the trimmer a drag holds: none, the left or right handle, or the playhead (DragHandler's when). */
enum class DragDirection { NONE, LEFT, RIGHT, PLAYHEAD }
