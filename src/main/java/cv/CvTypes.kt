package cv

/** The matrix types the makeup code makes its Mats with: a 4-channel image, a 3-channel template. */
object CvTypes {
    // The Mat (stubs/org/opencv, OpenCV's native part absent) takes the channel count as its type.
    const val imageType = 4
    const val maskType = 3
}
