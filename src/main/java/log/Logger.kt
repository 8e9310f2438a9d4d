// Another name under which the foreground service uses the app's log.
package log

typealias Logger = logging.AppLogger
