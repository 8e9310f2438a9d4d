// A resource that is closed after use.
package resource

typealias CloseableResource = AutoCloseable
