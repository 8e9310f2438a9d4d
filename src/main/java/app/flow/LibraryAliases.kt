// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.flow

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias ObservableFlow = kotlinx.coroutines.flow.Flow<Boolean>

/**
 * Foundation's bring-into-view responder's rect of a child's bounds in the responder's coordinates (its private
 * BringIntoViewResponderNode.bringIntoView's localRect: null while the node or the child is not placed), called
 * through the accessor the library compiles for it.
 */
fun bringIntoViewLocalRect(
    node: androidx.compose.ui.Modifier.Node,
    coordinates: androidx.compose.ui.layout.LayoutCoordinates,
    boundsProvider: () -> androidx.compose.ui.geometry.Rect?,
): androidx.compose.ui.geometry.Rect? = node.javaClass.getMethod(
    "access\$bringIntoView\$localRect",
    node.javaClass,
    androidx.compose.ui.layout.LayoutCoordinates::class.java,
    Function0::class.java,
).invoke(null, node, coordinates, boundsProvider) as androidx.compose.ui.geometry.Rect?
