// The app's analytics under the name app/camera/ActionRunner kind 20 (the not-enough-boosts dialog's buy button) logs through.
package app.analytics

typealias Analytics = analytics2.Analytics
