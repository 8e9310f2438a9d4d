/*
 * A predicate that is true when a projection unwraps to a captured type.
 */
package app.types

import captured.CapturedType
import typesystem.TypeProjection

internal val CapturedTypeCheck: (TypeProjection) -> Boolean = { it.unwrap() is CapturedType }
