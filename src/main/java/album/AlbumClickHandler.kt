package album

/** The tap on an album's picture (SharedUtils.AlbumGridItem): hands the picture [item] to [onIntent]. */
class AlbumClickHandler(
    private val item: Any?,
    private val onIntent: (Any?) -> Unit,
    @JvmField val albumName: String,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (item != null) onIntent(item)
    }
}
