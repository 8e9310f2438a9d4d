// Another name under which the start uses the app's class.
package content

typealias SavedContentType = app.content.model.ContentType
