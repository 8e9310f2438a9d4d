package fensaro

import androidx.navigation.NavType

/** The argument types of the paywall's route (see u40.a_2: they read the route's null marker as null). */
object FensaRo {
    @JvmField
    val NULLABLE_TYPE: NavType<String?> = u40.a_2.q

    @JvmField
    val BOOL_TYPE: NavType<Boolean?> = u40.a_2.m

    @JvmField
    val INT_TYPE: NavType<Int?> = u40.a_2.intType

    /** Nav's string argument type (NavType.StringType). */
    @JvmField
    val StringType: NavType<String?> = NavType.StringType

    /** Nav's string-array argument type (NavType.StringArrayType). */
    @JvmField
    val StringArrayType: NavType<Array<String>?> = NavType.StringArrayType
}
