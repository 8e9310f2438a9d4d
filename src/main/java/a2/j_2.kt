// The nav controller saver's save lambda (kind 17) under the shrunk name appNavHost builds it by: the
// controller's own saved state.
package a2

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

class j_2(kind: Int) : (SaverScope, NavHostController) -> Bundle? {
    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? = controller.saveState()
}
