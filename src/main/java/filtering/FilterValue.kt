package filtering

/** The contrast filter at a factor: 1 leaves the image as it is (see the contrast tool's renderer). */
data class FilterValue(val contrast: Float)
