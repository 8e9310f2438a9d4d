/*
 * Helpers that wrap node elements as Modifier2 values and turn the items gathered from a node's
 * ThumbnailCache descendants into a tidied MenuItems list.
 */
package app.nodes

import androidx.collection.MutableObjectList
import app.collect.MenuCollector
import app.coords.FloatSample
import app.coords.findRoot
import app.geometry.CropRequest
import app.menu.MenuItem
import app.menu.MenuItems
import app.menu.MenuSeparator
import app.modifier.Modifier2
import app.node.TreeNode
import app.node.traverseDescendants
import app.rects.cropRequestOf
import app.state.AnchorHolder
import app.work2.ObserveTransformationEventsCoroutine
import app.r8.n0_2

fun Modifier2.appendFunctionNode(function: Function2<*, *, *>): Modifier2 =
    then(FunctionNodeElement(function))

fun collectFilteredItems(node: TreeNode): MenuItems {
    val collector = MenuCollector()
    // Visits the descendants registered under the key
    traverseDescendants(node, ThumbnailCache, n0_2(n0_2(collector, 5), collector::addFilter))
    val filtered = MutableObjectList<MenuItem>()
    var atStart = true
    var lastAdded: MenuItem? = null
    collector.items.forEach { item ->
        // Separators are dropped at the start and right after another separator
        if (atStart && item === MenuSeparator) return@forEach
        atStart = false
        if (item === MenuSeparator && lastAdded === MenuSeparator) return@forEach
        // Only ordinary items go through the filters, and each must pass every one. Example: [Sep,
        // A, Sep, rejected X, Sep, B, Sep] becomes [A, Sep, B], because the second Sep follows a
        // Sep that was kept.
        if (item !== MenuSeparator && collector.filters.any { filter -> !filter(item) }) return@forEach
        filtered.add(item)
        lastAdded = item
    }
    // A trailing separator is removed as well
    if (filtered.lastOrNull() === MenuSeparator) {
        filtered.removeAt(filtered.size - 1)
    }
    return MenuItems(filtered.asList())
}

fun suspendingNode(function: suspend (Any?) -> Unit): Modifier2 =
    SuspendFunctionNodeElement(function)

fun Modifier2.createNode(
    localizeItems: AnchorHolder,
    observeTransformationEventsCoroutine: suspend () -> Unit,
    clickListener: ObserveTransformationEventsCoroutine?,
    relaunch: Function1<*, *>
) = then(MultiFunctionNodeElement(localizeItems, observeTransformationEventsCoroutine, clickListener, relaunch))

/**
 * When both samples are attached, the top-left is converted from coordinates relative to source's
 * root into target's local coordinates, and the size is kept; otherwise the result is
 * CropRequest.Zero.
 */
fun combineSizes(request: CropRequest, source: FloatSample, target: FloatSample): CropRequest {
    if (source.isAttached && target.isAttached) {
        val topLeft = request.topLeft
        return cropRequestOf(target.localPositionOf(findRoot(source), topLeft), request.size)
    } else return CropRequest.Zero
}
