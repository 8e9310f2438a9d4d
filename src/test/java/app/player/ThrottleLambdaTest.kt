package app.player

import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.ClockSource

class ThrottleLambdaTest {
    @Test
    fun anEnabledClickRunsOncePerWindowAndADisabledOneNever() {
        var runs = 0
        val clock = ClockSource(0L)
        val click = ThrottleLambda(clock, true, { runs++ }, 1)
        click.invoke()
        click.invoke()
        assertEquals(1, runs)
        clock.millis = System.currentTimeMillis() - 401
        click.invoke()
        assertEquals(2, runs)

        val disabledClock = ClockSource(0L)
        ThrottleLambda(disabledClock, false, { runs++ }, 0).invoke()
        assertEquals(2, runs)
        // The ignored click still used up the window.
        assertEquals(true, disabledClock.millis > 0)
    }
}
