// Other names of the app's own classes that the tree uses.
package toolmodel

/** A tool entry: the tools' base class (its icon, title and pro mark). */
typealias ToolEntry = app.tool.intent.ToolItem
