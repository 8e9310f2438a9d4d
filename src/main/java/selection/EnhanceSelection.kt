package selection

/** A choice on the enhance screen: enhance the photo as it is, or colorize it too. */
enum class EnhanceSelection { ENHANCE, COLORIZE }
