// The name under which the enhance flow catches a Play Integrity failure.
package integrity

typealias IntegrityException = app.integrity.result.IntegrityException
