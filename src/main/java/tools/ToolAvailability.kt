package tools

/** Whether a result tool can be chosen now. */
enum class ToolAvailability { ENABLED, DISABLED }
