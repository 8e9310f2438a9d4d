package theme

/** The accent colour under the name the sliders read it by. */
val AccentColor = AppColors.Accent
