/*
 * Holds state for DataStoreFacade.process across suspension, with version keeping its IntRef. On
 * resume it stores the result, sets label's top bit, and calls process again with null data, false
 * and itself as completion.
 */
package datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScopeContinuation(
    val owner: DataStoreFacade,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var version: Ref.IntRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(
        value: Result<Any?>,
    ): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.process(
            data = null,
            flag = false,
            completion = this,
        )
    }
}
