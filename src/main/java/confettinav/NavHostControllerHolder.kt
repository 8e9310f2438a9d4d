// Another name under which the tree uses the first commit's NavigatorAdapter: the purchase confetti's result of home (the nav host's controller it is read from and cleared in).
package confettinav

typealias NavHostControllerHolder = app.nav.NavigatorAdapter
