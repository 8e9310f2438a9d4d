package itemlayout

/** An item that a UiHelpers subclass places at a top and start offset (onLayoutItem); no member of it is called. */
interface ItemLayout
