package app.face.mnn

/**
 * How the detector's output tensor holds its boxes: one block per value ([1,5,N]) or five
 * values per box ([1,N,5]).
 */
enum class OutputLayout { CHANNEL_MAJOR, BOX_MAJOR }
