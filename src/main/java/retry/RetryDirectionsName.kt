// The name under which the merged nav renderer takes the retry's directions.
package retry

typealias RetryDirections = app.retry.RetryDirections
