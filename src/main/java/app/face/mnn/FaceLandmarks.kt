package app.face.mnn

/**
 * Points belong to an image of the given width and height.
 */
internal data class FaceLandmarks(
  val allPoints: List<Point>,
  val imageWidth: Int,
  val imageHeight: Int
) {
  /** The points (the name the under-eye tool reads them by). */
  val points: List<Point> get() = allPoints
}
