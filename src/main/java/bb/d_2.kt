// A waiting result that a parent job's completion resumes (ActionHandler kind 12 completes it with b(null)).
package bb

import kotlinx.coroutines.CompletableDeferred

class d_2(@JvmField val result: CompletableDeferred<Any?>) {
    fun b(value: Any?): Boolean = result.complete(value)
}
