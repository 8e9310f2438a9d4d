package app.lambdas

import android.view.ViewGroup

object LayoutParamsHolder {
    /** Content that fills its parent (ComponentActivity.setContent's layout). */
    @JvmField
    val defaultLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
}
