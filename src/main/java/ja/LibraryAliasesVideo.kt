// A navigation destination under the shrunk name of SwitchLambda kind 6.
package ja

typealias v_2 = androidx.navigation.NavDestination
