package sharedlambdas

import android.net.Uri

/** The avatar gallery's remove of a photo ([kind] 10). */
class ObjectLambda(private val viewModel: actions.AvatarsViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(image: Any?) = viewModel.remove(image as Uri)
}
