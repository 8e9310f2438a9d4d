// Another name under which the tree uses the app's class: the walkthrough's view model (ScreenNavEntry kinds 2 and 3).
package walkthrough

typealias WalkThroughViewModel = app.walkthrough.WalkthroughViewModel
