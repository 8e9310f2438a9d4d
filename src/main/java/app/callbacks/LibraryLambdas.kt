// A lambda of the real library that the merged LambdaDispatcher holds a copy of, where the lambda's body reads the
// library's private members: the library's own compiled lambda (a private static method of [owner]) is run instead.
package app.callbacks

internal fun libraryLambda(owner: String, name: String, vararg args: Any?): Any? =
    Class.forName(owner).declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(null, *args)

// The same for a suspend lambda (a class of [owner]'s name, built with its captures): it runs with [value] as its
// argument and [completion] as the coroutine it resumes, and answers as its invoke does.
@Suppress("UNCHECKED_CAST")
internal fun runLibrarySuspendLambda(owner: String, value: Any?, completion: kotlin.coroutines.Continuation<Any?>, vararg captures: Any?): Any? =
    (Class.forName(owner).declaredConstructors.single().apply { isAccessible = true }.newInstance(*captures, null)
        as Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>).invoke(value, completion)

// The same for a plain lambda (a class of [owner]'s name, built with its captures): it runs with [value] as its argument.
@Suppress("UNCHECKED_CAST")
internal fun runLibraryLambda(owner: String, value: Any?, vararg captures: Any?): Any? =
    (Class.forName(owner).declaredConstructors.single().apply { isAccessible = true }.newInstance(*captures)
        as Function1<Any?, Any?>).invoke(value)

// The same for a lambda of no argument (a class of [owner]'s name, built with its captures).
@Suppress("UNCHECKED_CAST")
internal fun runLibraryLambda0(owner: String, vararg captures: Any?): Any? =
    (Class.forName(owner).declaredConstructors.single().apply { isAccessible = true }.newInstance(*captures)
        as Function0<Any?>).invoke()
