// The tree's name of the AI avatars' navigator, as their entries hold it.
package avatars

typealias AiAvatarsDirections = app.avatars.nav.TalneRixNavigator
