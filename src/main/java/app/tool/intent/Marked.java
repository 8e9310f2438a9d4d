/*
 * Memberless marker that ToolItem.isMarked tests on an item and on its resolved mode.
 */
package app.tool.intent;

public interface Marked {
}
