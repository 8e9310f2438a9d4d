// A lambda of the real library that the merged LambdaDispatcher holds a copy of, where the lambda's body reads the
// library's private members: the library's own compiled lambda (a private static method of [owner]) is run instead.
package app.callbacks

internal fun libraryLambda(owner: String, name: String, vararg args: Any?): Any? =
    Class.forName(owner).declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(null, *args)
