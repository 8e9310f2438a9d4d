// The coroutine result check the kit's Kotlin members call (kotlin.ResultKt's is visible to Java only).
package app.support;

public final class Results {
    private Results() {
    }

    /** Throws the exception a coroutine resumed with, if it resumed with a failure. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
