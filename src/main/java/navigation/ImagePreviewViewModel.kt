// The navigation library's built-in argument types (NavType's companion) under the name the tree reads them by.
package navigation

import androidx.navigation.NavType

object ImagePreviewViewModel {
    @JvmField val boolType: NavType<Boolean> = NavType.BoolType
    @JvmField val floatType: NavType<Float> = NavType.FloatType
    @JvmField val intType: NavType<Int> = NavType.IntType
    @JvmField val longType: NavType<Long> = NavType.LongType
    @JvmField val stringType: NavType<String?> = NavType.StringType
}
