/*
 * Immutable pair of lower and upper bounds, covariant in the bound type.
 */
package app.types

public data class ApproximationBounds<out T>(
  val lower: T,
  val upper: T
)
