// Another name under which the video transformation manager uses the app's class.
package app.content.actions

typealias SavedContentRepository = savedcontent.SavedContentRepository
