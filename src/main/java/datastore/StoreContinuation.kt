/*
 * Holds the values DataStoreFacade.readData saves across suspension, including two values, a
 * serializable, an object ref, a flag and a count. On resume it stores the result, sets label's
 * top bit, and calls readData again with its owner, false and itself.
 */
package datastore

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StoreContinuation(
    val owner: DataStoreFacade,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var firstValue: Any? = null
    var secondValue: Any? = null
    var savedValue: Serializable? = null
    var valueRef: Ref.ObjectRef<Any?>? = null
    var flag: Boolean = false
    var count: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(
        value: Result<Any?>,
    ): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return DataStoreFacade.readData(owner, false, this)
    }
}
