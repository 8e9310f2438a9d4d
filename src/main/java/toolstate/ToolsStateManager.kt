package toolstate

import app.tool.intent.ToolItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tools.ToolAvailability

/**
 * The result screen's tool selection: which tools are on ([toolStates], in the order they were
 * first set), the selection last committed (without the beautify tools, which change only the
 * shown photo) and the one before a change, which a failed run puts back. [toolAvailability] is
 * what [refreshAvailability] last published for the screen.
 */
class ToolsStateManager {
    val toolStates = LinkedHashMap<ToolItem, Boolean>()

    var committedToolStates: Map<ToolItem, Boolean> = emptyMap()

    var previousToolStates: Map<ToolItem, Boolean>? = null

    private val availability = MutableStateFlow<Map<ToolItem, ToolAvailability>>(emptyMap())
    val toolAvailability: StateFlow<Map<ToolItem, ToolAvailability>> = availability.asStateFlow()

    private val selection = MutableStateFlow<Map<ToolItem, Boolean>>(emptyMap())

    /** The tool states as the screen shows them (a copy, published by [refreshAvailability]). */
    val selectedTools: StateFlow<Map<ToolItem, Boolean>> = selection.asStateFlow()

    fun isSelected(tool: ToolItem): Boolean = toolStates[tool] == true

    /** Publishes the current states: every known tool can be chosen. */
    fun refreshAvailability() {
        availability.value = toolStates.keys.associateWith { ToolAvailability.ENABLED }
        selection.value = toolStates.toMap()
    }

    /** The states, as the result's intent handler edits them. */
    val entries: MutableMap<ToolItem, Boolean> get() = toolStates

    /** The tools that are on. */
    val enabledTools: Set<ToolItem> get() = toolStates.filterValues { it }.keys

    /** Publishes states the handler put back. */
    fun restore() = refreshAvailability()

    /** The committed selection under the name DispatchFunction kind 10 sets (the options' Apply). */
    var result: Map<ToolItem, Boolean>
        get() = committedToolStates
        set(value) { committedToolStates = value }
}
