// Another name under which the tree uses the app's class.
package app.media

typealias MediaFileDao = dao.MediaFileDao
