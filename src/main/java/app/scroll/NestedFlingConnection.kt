package app.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedFlingConnection(
   val source: FlingSource,
   var enabled: Boolean
) : NestedScrollConnection {

   // Returns the part of the available velocity that the source consumed.
   override suspend fun onPostFling(
      consumed: Velocity,
      available: Velocity
   ): Velocity {

      // dispatchFling returns the velocity left after its fling: if it leaves 600 of an available
      // 1000, 400 is returned. A disabled source is treated as taking all of available.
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
