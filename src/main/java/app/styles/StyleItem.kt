package app.styles

/**
 * A style of a style list; a tap hands it to the list's callback inside [app.editor.StyleChosen] (TaggedFunction0 kind
 * 7). Written from that only caller, which reads none of its members.
 */
class StyleItem
