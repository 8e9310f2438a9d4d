// The popUpTo block of the navigations that n0_2 kinds 8 and 9 configure (its kinds 17 and 18), under the name they
// build it by: the first commit's NavSetupLambda, whose kinds 17 and 18 pop the destination navigated to as well.
package popup

import androidx.navigation.PopUpToBuilder
import app.navigation.setup.NavSetupLambda

@Suppress("FunctionName", "UNCHECKED_CAST")
fun PopUpToLambda(kind: Int): PopUpToBuilder.() -> Unit = NavSetupLambda(kind) as PopUpToBuilder.() -> Unit
