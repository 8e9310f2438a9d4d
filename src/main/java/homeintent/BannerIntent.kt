package homeintent

/** The promo banner above home's gallery was tapped (the first commit's FilterItemContent hands it on). */
object BannerIntent
