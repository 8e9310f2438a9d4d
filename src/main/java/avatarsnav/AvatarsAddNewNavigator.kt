// Another name under which the tree uses the first commit's NavigatorAdapter: the AI video screen's results of home (the nav host's controller they are read from and cleared in).
package avatarsnav

typealias AvatarsAddNewNavigator = app.nav.NavigatorAdapter
