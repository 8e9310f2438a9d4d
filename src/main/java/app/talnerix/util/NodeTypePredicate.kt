/*
 * Filters entries by the element of their owner. Kind 0 accepts only a LinkedElement whose target
 * is a ChildElement, and any other kind accepts any ChildElement or LinkedElement.
 */
package app.talnerix.util

import app.functional.AbstractLambda
import elements.LinkedElement
import entries.Entry
import nodes.ChildElement

internal class NodeTypePredicate(arity: Int, private val kind: Int) : AbstractLambda(arity),
  (Entry) -> Boolean {

  override fun invoke(it: Entry): Boolean {
    return when (kind) {
      0 -> {
        val element = it.owner().element()
        element is LinkedElement && element.target() is ChildElement
      }

      else -> {
        val element = it.owner().element()
        element is ChildElement || element is LinkedElement
      }
    }
  }

  companion object {
    /**
     * Shared single-argument instances, one per kind.
     */
    val linkedFilter: NodeTypePredicate = NodeTypePredicate(1, 0)
    val anyFilter: NodeTypePredicate = NodeTypePredicate(1, 1)
  }
}
