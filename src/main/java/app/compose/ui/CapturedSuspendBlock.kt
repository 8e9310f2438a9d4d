/*
 * Runs one of five suspending bodies as a resumable state machine, chosen by kind and holding
 * three captured values. invoke builds a fresh instance through create, so each call gets its own
 * label starting at 0, then starts it with Unit. invokeSuspend branches on kind, then on label:
 * branch 0 does the work and sets label before a suspending call, returning the
 * COROUTINE_SUSPENDED marker if that call suspends; on resume the non-zero branch handles the
 * result. Kinds 0 to 3 return Unit on completion, while any other kind returns whatever its single
 * call yields.
 */
package app.compose.ui

// Several suspend blocks merged into one class; [kind] selects the body, [label] is the resume point.
class CapturedSuspendBlock(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    completion: kn.a_2?,
    val kind: Int,
) : mn.j_2(1, completion), Function1<Any?, Any?> {
    /**
     * Starts at 0 and is set to 1 (kind 1 may set 2) just before each suspending call, so the next
     * invokeSuspend takes the resume branch; any value the current kind does not handle throws
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * Builds a kind 4 block; create's else branch comes back through here, so any kind outside 0
     * to 3 is rebuilt as kind 4, which invokeSuspend handles in its else branch.
     */
    constructor(
        target: za.o_2,
        request: xa.x_2,
        block: Function2<*, *, *>,
        completion: kn.a_2?,
    ) : this(target, request, block as mn.j_2, completion, 4)

    /**
     * Copies the captured values into a new instance for the given completion, casting most of
     * them to the type that kind's body later reads, so a wrong type fails here with
     * ClassCastException rather than mid-run.
     */
    override fun create(completion: kn.a_2): kn.a_2 = when (kind) {
        0 -> CapturedSuspendBlock(
            capturedFirst as q_2,
            capturedSecond,
            capturedThird as Function4<*, *, *, *, *>,
            completion,
            0,
        )
        1 -> CapturedSuspendBlock(
            capturedFirst as x2.r2_2,
            capturedSecond as f7.q_2,
            capturedThird as r1.l1_2,
            completion,
            1,
        )
        2 -> CapturedSuspendBlock(
            capturedFirst as xx.f0_2,
            capturedSecond as Throwable,
            capturedThird as Long?,
            completion,
            2,
        )
        3 -> CapturedSuspendBlock(
            capturedFirst as y2.i_2,
            capturedSecond,
            capturedThird as Function4<*, *, *, *, *>,
            completion,
            3,
        )
        else -> CapturedSuspendBlock(
            capturedFirst as za.o_2,
            capturedSecond as xa.x_2,
            (capturedThird as mn.j_2) as Function2<*, *, *>,
            completion,
        )
    }

    /**
     * The argument must be the completion; the new instance runs to its first suspension, or to
     * its end, before this returns.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as kn.a_2) as CapturedSuspendBlock).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val dynamicEnv = capturedFirst as q_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        dynamicEnv.h(capturedSecond)
                        val producer = j_2(dynamicEnv, 4)
                        val content = lx.c_2(capturedThird as Function4<*, *, *, *, *>, dynamicEnv, null, 29)
                        label = 1
                        // Identity comparison against the marker: if a0_2.j suspended, the marker
                        // is returned and the body continues in branch 1 when resumed; otherwise
                        // it falls through to return Unit.
                        if (a0_2.j(producer, content, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val budgetGuard = capturedThird as r1.l1_2
                val action = capturedSecond as f7.q_2
                val state = capturedFirst as x2.r2_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        try {
                            // When state.a is true the action runs directly under label 1;
                            // otherwise it is wrapped by r1.j0_2 and handed to oq.b0_2.F with
                            // 1500L under label 2, and both labels resume the same way.
                            if (state.a) {
                                label = 1
                                if (action.invoke(this) === suspended) {
                                    return suspended
                                }
                            } else {
                                val budgetLambda = r1.j0_2(17, action, null)
                                label = 2
                                if (oq.b0_2.F(1500L, budgetLambda, this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (error: Throwable) {
                            // state.a() is skipped only when budgetGuard is PreventUserInput; the
                            // same check runs on a start failure, a resume failure and normal
                            // completion, but not on suspension, so the call happens once, when
                            // the body ends.
                            if (budgetGuard != r1.l1_2.PreventUserInput) {
                                state.a()
                            }
                            throw error
                        }
                    }
                    1, 2 -> try {
                        qr.d_2.D0(result)
                    } catch (error: Throwable) {
                        if (budgetGuard != r1.l1_2.PreventUserInput) {
                            state.a()
                        }
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (budgetGuard != r1.l1_2.PreventUserInput) {
                    state.a()
                }
                return Unit
            }
            2 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val restore = capturedFirst as xx.f0_2
                        val error = capturedSecond as Throwable
                        val latency = capturedThird as Long?
                        label = 1
                        if (restore.e(error, true, "start", latency, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val snapshotIntegrityChecker = capturedFirst as y2.i_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                // Same shape as kind 0, using the y2 producer and the sa.b_2 block builder
                // instead.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        snapshotIntegrityChecker.h(capturedSecond)
                        val producer = y2.e_2(snapshotIntegrityChecker, 4)
                        val block = sa.b_2(capturedThird as Function4<*, *, *, *, *>, snapshotIntegrityChecker, null, 24)
                        label = 1
                        if (y2.d_2.e(producer, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                var value: Any? = result
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val enforceScope = capturedFirst as za.o_2
                        val error = capturedSecond as xa.x_2
                        val block = capturedThird as mn.j_2
                        label = 1
                        // Unlike kinds 0 to 3, the result of enforceScope.e is returned as is: the
                        // marker if it suspends, its value otherwise, and on resume the resumed
                        // result.
                        value = enforceScope.e(error, block as Function2<*, *, *>, this)
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
        }
    }
}
