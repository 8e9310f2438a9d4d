// The nav controller saver's restore lambda (kind 27) under the shrunk name appNavHost builds it by: a new
// controller (e00.c_2) that takes the saved state back.
package a2

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

class u_2(private val context: Context, kind: Int) : (Bundle) -> NavHostController {
    override fun invoke(state: Bundle): NavHostController = e00.c_2(context, 4)().apply { restoreState(state) }
}
