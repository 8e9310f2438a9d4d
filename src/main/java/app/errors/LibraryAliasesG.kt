// The same exception under the name some files import it by.
package app.errors

typealias IllegalEnumException = errors.IllegalEnumException
