// Another name under which the tree uses the first commit's NavigatorAdapter: the photo examples' results of home (the nav host's controller they are read from and cleared in).
package photoexamples

typealias PhotoExamplesNavigator = app.nav.NavigatorAdapter
