// Other names of the app's own classes that the tree uses.
package reporting

typealias LogPriority = logging.LogPriority
