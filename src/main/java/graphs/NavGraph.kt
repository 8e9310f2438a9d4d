// The app's nav graph under the name PermissionDeniedDialogGraph implements.
package graphs

interface NavGraph : app.navigation.graphs.NavHostGraph {
    fun getRouteName(): String

    fun getStartDestination(): app.navigation.routes.NavRoute

    override fun route(): String = getRouteName()

    override fun startDestination(): app.navigation.routes.NavRoute = getStartDestination()
}
