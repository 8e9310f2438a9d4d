// The tree's other name of the app's log.
package applog

typealias AppLog = logging.LoggerHolder
