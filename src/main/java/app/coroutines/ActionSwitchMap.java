package app.coroutines;

import tools.ToolKind;

/**
 * Maps {@link ToolKind} ordinals to the branch numbers used by {@link RetryCoroutine}.
 */
public abstract class ActionSwitchMap {
    public static final int[] TOOL_KIND_CASES;

    static {
        // Only the first three ordinals are mapped. Any later kind stays 0, which makes
        // RetryCoroutine throw.
        int[] cases = new int[ToolKind.values().length];
        cases[0] = 1;
        cases[1] = 2;
        cases[2] = 3;
        TOOL_KIND_CASES = cases;
    }
}
