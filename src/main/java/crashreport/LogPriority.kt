// Another name under which the tree uses the app's class.
package crashreport

typealias LogPriority = logging.LogPriority
