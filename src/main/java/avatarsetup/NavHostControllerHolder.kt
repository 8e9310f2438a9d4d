// Another name under which the tree uses the first commit's NavigatorAdapter: the gender pick's results of home (the nav host's controller they are read from and cleared in).
package avatarsetup

typealias NavHostControllerHolder = app.nav.NavigatorAdapter
