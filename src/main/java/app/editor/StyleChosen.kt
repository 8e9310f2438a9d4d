package app.editor

import app.styles.StyleItem

/** The event a tap on a style sends to the style list's callback (TaggedFunction0 kind 7): the chosen [style]. */
class StyleChosen(val style: StyleItem)
