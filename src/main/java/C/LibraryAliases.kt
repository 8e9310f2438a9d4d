// Compose foundation's RowScope under the shrunk name the lowered row content lambdas take (ButtonLabelContent).
package C

typealias k0_2 = androidx.compose.foundation.layout.RowScope
