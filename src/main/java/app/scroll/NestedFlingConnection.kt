package app.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedFlingConnection(
   val source: FlingSource,
   var enabled: Boolean
) : NestedScrollConnection {

   // Returns the part of the available velocity that the source did not consume.
   override suspend fun onPostFling(
      consumed: Velocity,
      available: Velocity
   ): Velocity {

      // If dispatchFling takes 400 of an available 1000, 600 is returned. A disabled source leaves
      // all of available.
      return if (enabled) {
         available - (
            if (source.isDisabled) Velocity.Zero
            else source.dispatchFling(available)
         )
      } else Velocity.Zero
   }

   override fun onPostScroll(consumed: Offset, available: Offset, type: NestedScrollSource): Offset {

      return if (enabled) {
         // A finished scroller leaves nothing to report, so Zero is returned.
         if (source.scroller.isFinished) Offset.Zero
         else source.run {
            // Runs innermost first: available becomes an axis delta, then pixels for fling, and
            // the result is converted back to an Offset.
            toVelocity(
               toPixels(
                  scroller.fling(
                     velocity = toPixels(
                        velocity = toAxisDelta(
                           available = available
                        )
                     )
                  )
               )
            )
         }

      } else Offset.Zero
   }
}
