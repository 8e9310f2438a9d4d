package sharedlambdas

import androidx.compose.runtime.MutableState

/** The avatar setup's failed pick ([kind] 11: the camera took no photo): no photo counts as picked for it. */
class BinaryLambda(private val kind: Int, private val viewModel: avatarsetup.AvatarSetupViewModel, private val imagePicked: MutableState<Any?>) :
    (Any?, Any?) -> Unit {
    override fun invoke(reason: Any?, requestId: Any?) {
        imagePicked.value = viewModel.styles.value.isNotEmpty()
    }
}
