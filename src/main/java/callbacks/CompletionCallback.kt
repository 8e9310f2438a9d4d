package callbacks

/** What runs once the review dialog is done, or at once when no review was prepared (ToolActionTask kind 5). */
fun interface CompletionCallback {
    operator fun invoke()
}
