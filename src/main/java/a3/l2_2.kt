package a3

import app.home.HomeViewModel

/**
 * Home's answer to the photo-access dialog (kind 2: the permissions and whether each was granted):
 * the gallery's flags are read again; when none was granted the refusal is kept
 * ([permissionDenied], second argument). A grant goes on through PermissionGrantedAction.
 */
class l2_2(
    private val homeViewModel: HomeViewModel,
    private val permissionDenied: i1_2<Boolean>,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?,
    private val ninth: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        homeViewModel.refreshPermissionFlags()
        val granted = (result as? Map<*, *>)?.values?.any { it == true } ?: false
        permissionDenied.value = !granted
    }
}
