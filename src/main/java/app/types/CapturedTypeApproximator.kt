/*
 * A type substitution that maps captured types to their projections and returns null for every
 * other key.
 */
package app.types

import captured.CapturedType
import typesystem.TypeConstructor
import typesystem.TypeKey
import typesystem.TypeProjectionImpl
import typesystem.TypeSubstitution
import typesystem.Variance

/**
 * Replaces captured types with their projections.
 */
public class CapturedTypeApproximator : TypeSubstitution() {
  override fun approximate(key: TypeKey): TypeConstructor? {
    val captured = key as? CapturedType ?: return null
    // A star projection is replaced by an out-variance projection of its type; any other
    // projection is returned unchanged.
    return if (captured.projection().isStar()) {
      TypeProjectionImpl(captured.projection().type(), Variance.OUT_VARIANCE)
    } else {
      captured.projection()
    }
  }
}
