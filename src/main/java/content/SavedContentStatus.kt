// Another name under which the transformation uploader uses the app's class.
package content

typealias SavedContentStatus = app.content.model.ContentStatus
