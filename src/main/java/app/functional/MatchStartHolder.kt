package app.functional

/** A number a loop adds to (the performance calculator's clock sum and read-core count). */
class MatchStartHolder(@JvmField var value: Int)
