package modifier

/** Compose's empty Modifier (the Modifier companion) under the name the lowered modifiers read. */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
