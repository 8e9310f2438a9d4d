// Another name under which the tree uses the app's class.
package retry

typealias RetryResults = RetryResultHandler
