/*
 * Remembers the last focus status and calls onValueChanged only when a different status arrives.
 */
package ui.focus

import modifier.ModifierNode

class ObservableFocusState: ModifierNode() , FocusObserverNode {
    /**
     * Must be assigned before the first status change reaches this node.
     */
    lateinit var onValueChanged: (FocusStatus) -> Unit
    var value: FocusStatus? = null
    override fun onFocusStatusChanged(newValue: FocusStatus) {
        if (value != newValue) {
            value = newValue
            onValueChanged(newValue)
        }
    }
}
