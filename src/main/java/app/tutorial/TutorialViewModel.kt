// Another name under which the tree uses the app's class: the walkthrough's view model (TutorialPagerContent's pages).
package app.tutorial

typealias TutorialViewModel = app.walkthrough.WalkthroughViewModel
