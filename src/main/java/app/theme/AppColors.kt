package app.theme

/**
 * The app's named colours that the lowered screens read, packed (the batch gallery's thumbnail ground; home's tooltip
 * ground and a dialog's subtitle, MultiCaseLambda).
 */
object AppColors {
    @JvmField
    val thumbnailBackground: Long = theme.AppColors.thumbnailBackground.value.toLong()

    @JvmField
    val tooltipColor: Long = theme.AppColors.Primary.value.toLong()

    @JvmField
    val subtitleColor: Long = theme.AppColors.SecondaryText.value.toLong()
}
