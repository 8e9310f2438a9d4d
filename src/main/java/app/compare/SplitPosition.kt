package app.compare

/** Where the before/after split of a comparison stands, as a fraction of the width (0 = all after, 1 = all before). */
data class SplitPosition(val fraction: Float)
