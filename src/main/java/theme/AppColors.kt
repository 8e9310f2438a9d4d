package theme

import androidx.compose.ui.graphics.Color

/** The app's named colours, as its screens read them. */
object AppColors {
    val Primary = Color(0xFF1E1B3A)
    val Accent = Color(0xFF6C4DFF)
    val Highlight = Color(0xFFEEEAFF)
    val Outline = Color(0xFFD9D9E0)
    val SecondaryText = Color(0xFF6E6E7A)
    val SwitchBackground = Color(0xFF2E2A4F)
    val ProTierBackground = Color(0xFFE3DCFF)
    val MaxTierBackground = Color(0xFFFFE3B3)
    val Background = Color(0xFF12101F)
    val BackgroundSecondary = Color(0xFF2E2A4F)
    val CardBorder = Color(0x66FFFFFF)

    /** The avatar profile sheet's add-photo tile (dimmed) and its unselected option chips. */
    val Overlay = Color(0xFF000000)
    val Surface = Color(0xFF2A2A36)

    /** The Me grid's cards: their ground, the loading spinner and its track, the type label's ground. */
    val CardBackground = Color(0xFF2E2A4F)
    val ProgressColor = Accent
    val ProgressTrack = Color(0x33FFFFFF)
    val LabelBackground = Color(0xFF12101F)

    /** A switch's track when off. */
    val SwitchOff = Color(0xFF6E6E7A)

    /** The popup banner's background and text, packed as the lowered popup reads them. */
    val bannerBackground: Long = Accent.value.toLong()
    val bannerText: Long = Color.White.value.toLong()

    /** The ground of a banner's thumbnail (home's running-job banner). */
    val thumbnailBackground = Color(0xFF1E1B3A)

    /** The before/after divider, a card's border, secondary text and a badge's ground (the drawing helpers read them). */
    val divider = Color.White
    val border = Outline
    val textSecondary = SecondaryText
    val badgeBackground = Accent

    /** The accent and the dialog backdrop, packed as the lowered code reads them. */
    val accent: Long = Accent.value.toLong()
    val backdrop: Long = Color.Black.value.toLong()

    // Packed colours (Color.value) of the upgrade to max and the questionnaire, as their lowered code reads them.
    val accentSecondary: Long = Color(0xFFFFB84D).value.toLong()
    val linkText: Long = Highlight.value.toLong()
    val secondaryText: Long = SecondaryText.value.toLong()
    val skipText: Long = Color(0xFFB0B0B8).value.toLong()
    val switchTrack: Long = SwitchBackground.value.toLong()
    val switchThumb: Long = Accent.value.toLong()

    /** The export bar's ground (PresetScreenContent kind 5). */
    val panelBackground = Color(0xFF1F1F2A)

    /** The ring of PagerItemContent's progress (mode 1). */
    val primary: Long = ProgressColor.value.toLong()

    /** PurchaseDialogContent's purchase-complete popup: the image box's ground, and the title under it. */
    val surface: Long = Surface.value.toLong()
    val onSurface: Long = Primary.value.toLong()

    /** The tool row's ground (ToolsHeader.ToolList), packed as the lowered code reads it. */
    val ToolbarBackground: Long = Color(0xFF1B1B22).value.toLong()

    /** The panel under the photo in the sharpen, smooth and blur screens (ToggleGroupContent), packed. */
    val panel: Long = Background.value.toLong()

    /** SharedUtils' packed colours: a card's and a sheet's ground, the surface, the accent and a top bar's ground. */
    val CARD: Long = CardBackground.value.toLong()
    val SURFACE: Long = Surface.value.toLong()
    val ACCENT: Long = Accent.value.toLong()
    val TOP_BAR: Long = Primary.value.toLong()
}
