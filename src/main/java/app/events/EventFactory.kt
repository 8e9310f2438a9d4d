// The analytics event factory under the name app/camera/ActionRunner kind 20 builds its event by.
package app.events

typealias EventFactory = events.EventFactory
