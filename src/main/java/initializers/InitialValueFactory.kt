package initializers

import androidx.compose.runtime.mutableStateOf

/** The first value of one of home's saved flags (kinds 7 to 10: its dialogs and sheets): not shown. */
class InitialValueFactory(private val kind: Int) : () -> a3.i1_2<Boolean> {
    override fun invoke(): a3.i1_2<Boolean> = mutableStateOf(false)
}
