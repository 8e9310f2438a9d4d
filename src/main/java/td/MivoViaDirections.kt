// Another name under which the transformation manager uses the app's class.
package td

typealias MivoViaDirections = savedcontent.SavedContentRepository
