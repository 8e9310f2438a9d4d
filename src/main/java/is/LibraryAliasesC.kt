// Library classes that the web-purchase service uses under these names, joined to the real ones.
package `is`

typealias Body = retrofit2.http.Body
typealias POST = retrofit2.http.POST
typealias Url = retrofit2.http.Url
