// The name under which the enhance flow reads an error answer of the server.
package network

typealias ServerException = exceptions.ApiCodeException
