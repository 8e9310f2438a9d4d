package app.actions

/** The first commit's AI image handler's name for what the result's entry hands it there: the entry's nav controller. */
typealias ActionQueue = androidx.navigation.NavHostController
