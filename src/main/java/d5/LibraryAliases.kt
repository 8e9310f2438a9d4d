// The names under which the decompiled tree uses these library classes, joined to the real ones.
package d5

typealias i_2 = androidx.compose.ui.text.font.FontFamily.Resolver
