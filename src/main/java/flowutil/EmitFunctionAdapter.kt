/*
 * Exposes FlowCollector.emit as a function value, so plain emission can be passed wherever a
 * transform is expected.
 */
package flowutil

import kotlinx.coroutines.flow.FlowCollector

internal val emitFunctionAdapter: suspend FlowCollector<Any?>.(Any?) -> Unit = FlowCollector<Any?>::emit
