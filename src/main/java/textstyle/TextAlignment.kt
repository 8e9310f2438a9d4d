// A text alignment boxed by the lowered home tooltip: Compose's TextAlign value (3 = Center).
package textstyle

class TextAlignment(@JvmField val value: Int)
