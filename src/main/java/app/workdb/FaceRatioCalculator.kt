package app.workdb

/** What the landmark detector is built with to weigh faces (it computes the face's share of the photo itself). */
class FaceRatioCalculator
