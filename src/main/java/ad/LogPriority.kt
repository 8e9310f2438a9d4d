// The name under which the enhance flow tags a reported problem.
package ad

typealias LogPriority = logging.LogPriority
