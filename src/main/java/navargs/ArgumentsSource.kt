package navargs

import android.os.Bundle

/** A screen's navigation arguments, read from where they live (a back-stack entry). */
interface ArgumentsSource {
    fun getArguments(): Bundle?
}
