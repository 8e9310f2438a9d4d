// The names under which the decompiled tree uses these library classes, joined to the real ones.
package typeface

typealias TypefaceLoader = androidx.compose.ui.text.font.AndroidFont.TypefaceLoader
