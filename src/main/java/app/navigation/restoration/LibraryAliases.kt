// The app's classes under the names the export entry imports them by.
package app.navigation.restoration

typealias RestorationDirections = ui.RestorationDirections
