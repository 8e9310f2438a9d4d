package app.polling

// Consumes the first press, reports its position, then consumes the matching release if there is one.
suspend fun pollingCoroutineKind0(
    scope: i4.n0_2,
    callback: Function1<u3.b_2, Unit>,
) {
    val down = yh.b_2.l(scope)
    down.a()
    val position = down.c
    callback.invoke(u3.b_2(position))
    // May be null, and then nothing is consumed.
    val up = t1.v2_2.i(scope, i4.m_2.Main)
    up?.a()
}

// Reports the negated check of every pointer event seen in the initial pass, forever.
suspend fun pollingCoroutineKind1(
    scope: i4.n0_2,
    callback: Function1<in Boolean, Unit>,
) {
    while (true) {
        // This never completes normally; only an exception thrown from inside leaves the loop.
        callback.invoke(!r2.x0_2.v(scope.b(i4.m_2.Initial)))
    }
}
