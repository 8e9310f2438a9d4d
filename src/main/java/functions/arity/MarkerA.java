package functions.arity;

import app.functional.FunctionBase;

/**
 * Marker interface with no methods; it only extends FunctionBase.
 */
public interface MarkerA extends FunctionBase {
}
