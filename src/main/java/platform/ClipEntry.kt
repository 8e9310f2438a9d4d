// SharedUtils' name for Compose's clipboard entry.
package platform

typealias ClipEntry = androidx.compose.ui.platform.ClipEntry
