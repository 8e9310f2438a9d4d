package bannerclicks

/** The click of UiHelpers.permissionRequestBanner (kind 3): runs the banner's [onClick]. */
class BannerClickLambda(private val onClick: () -> Any?, kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
