// Back navigation on the nav controller, under the name the editor's close intent (app/ui/gallery/DispatchingLambda
// kind 13) calls it by: the current destination is popped off the back stack.
package navigation

fun NavHandle.navigateBack(): Boolean = popBackStack()
