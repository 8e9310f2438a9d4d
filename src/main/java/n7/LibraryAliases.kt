// The name under which the decompiled tree reads an input stream, joined to the real one.
package n7

typealias b_2 = java.io.InputStream
