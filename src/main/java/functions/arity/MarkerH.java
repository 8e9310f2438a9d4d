/*
 * Empty interface over Kotlin's FunctionBase that declares no methods of its own.
 */
package functions.arity;

import kotlin.jvm.internal.FunctionBase;

public interface MarkerH extends FunctionBase {
}
