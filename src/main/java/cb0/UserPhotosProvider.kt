// Another name under which the transformation manager uses the app's class.
package cb0

typealias UserPhotosProvider = dao.MediaFileDao
