// Another name under which the transformation manager uses the app's class.
package gb0

typealias LoggerHolder = logging.LoggerHolder
