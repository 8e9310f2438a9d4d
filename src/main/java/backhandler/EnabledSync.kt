package backhandler

/** BackPressHandler's effect keyed on enabled: sets [callback]'s enabled flag to [enabled]. */
class EnabledSync(
    private val callback: BackCallback,
    private val enabled: Boolean,
    @Suppress("unused") private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        callback.isEnabled = enabled
        return Unit
    }
}
