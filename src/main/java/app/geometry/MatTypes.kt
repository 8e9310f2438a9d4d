package app.geometry

/** The landmark engine's frame: 640 x 640 pixels (the photo, at most 640 on its longer side, sits at its top left). */
object MatTypes {
    @JvmField
    val FRAME_TYPE = Size2(640.0, 640.0)
}
