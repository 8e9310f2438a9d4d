package ao

/**
 * The point mapping of the brush canvas's third variant (DragChangeHandler mode 2): a display point onto image
 * pixels. The other three variants hand the same five arguments, in the same places, to the same mapping
 * (UiHelpers' scaleOffset, PurchaseUi.computeOffsetRatio, CommonUtils.mapOffsetToImage), so this is that mapping.
 */
fun computeTranslation(position: Long, size: Long, scale: Float, origin: Long, targetSize: Long): Long =
    app.beforeafter.scaleOffset(position, size, scale, origin, targetSize)
