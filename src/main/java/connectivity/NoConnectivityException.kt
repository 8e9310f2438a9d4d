// Another name under which the transformation uploader uses the app's class.
package connectivity

typealias NoConnectivityException = exceptions.NoConnectionException
