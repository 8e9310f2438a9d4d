package app.dispatch

/** The host NavArgumentAction's one-argument constructor takes (and does not keep). */
interface h1_2
