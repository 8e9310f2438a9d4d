// The name under which the product price formatting tags a reported problem.
package app.tasks

typealias LogPriority = logging.LogPriority
