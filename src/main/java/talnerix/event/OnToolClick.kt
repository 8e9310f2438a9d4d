/*
 * UiEvent that carries one ToolType and compares equal by that tool type.
 */
package talnerix.event

import tools.ToolType

data class OnToolClick(val toolType: ToolType) : UiEvent()
