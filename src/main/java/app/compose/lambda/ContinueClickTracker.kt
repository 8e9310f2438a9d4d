/*
 * Coroutine body that checks a consent flag when launched and, if it is true, navigates forward
 * and reports a continue-click event. create copies the captured fields onto a new completion, and
 * invoke runs that copy at once. The body never suspends, so it needs no resume state.
 */
package app.compose.lambda

import concurrent.TaskScope
import coroutines.SuspendLambda
import navigation.AppNavigator
import runtime.MutableValue
import tracking.EventReporter
import kotlin.coroutines.Continuation

class ContinueClickTracker(private val host: ScreenActions,
                           private val analytics: EventReporter,
                           private val consentState: MutableValue<*>,
                           completion: Continuation<*>?) :
    SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ContinueClickTracker(host, analytics, consentState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a fresh copy built by create, which shares this instance's captured fields.
        return (create(p1 as TaskScope, p2 as Continuation<*>) as ContinueClickTracker)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Only an explicit true proceeds; null and false do nothing. Navigation happens before the
        // event is reported.
        when(consentState.value as Boolean?) {
            true -> {
                (host.delegate as AppNavigator).navigateTo(1)

                com.bumptech.glide.c_2.o(analytics, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
            }
            else -> Unit
        }
        return Unit
    }
}
