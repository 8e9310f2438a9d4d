// The names under which home's view model takes these app classes, joined to one class each.
package app.directions

/** Both of HomeViewModel's MivoViaDirections (homeDirections, savedContentRepository): the saved generations. */
typealias MivoViaDirections = savedcontent.SavedContentRepository
