// Another name under which the transformation uploader uses the app's class.
package requestid

typealias RequestIdProvider = requests.RequestIdProvider
