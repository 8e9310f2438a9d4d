// The holder of the reviews list's item content under the name n0_2 kind 27 reads it by (only to load the holder).
package review

object ReviewConstants {
    @JvmField
    val composableLambda = carousel.CarouselContent.itemContent
}
