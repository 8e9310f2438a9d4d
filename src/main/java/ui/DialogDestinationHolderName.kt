// The merged nav renderer's name of the restoration directions (its enhance dialog's and share screen's).
package ui

typealias DialogDestinationHolder = RestorationDirections
