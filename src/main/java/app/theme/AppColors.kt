package app.theme

/** The app's named colours that the lowered Java screens read, packed (the batch gallery's thumbnail ground). */
object AppColors {
    @JvmField
    val thumbnailBackground: Long = theme.AppColors.thumbnailBackground.value.toLong()
}
