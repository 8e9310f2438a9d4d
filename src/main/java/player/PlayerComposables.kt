// The app's video composables under the package the lowered preset preview imports them from.
package player

typealias PlayerComposables = app.encoding.PlayerComposables
