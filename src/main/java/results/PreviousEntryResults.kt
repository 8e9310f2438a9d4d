package results

import androidx.navigation.NavController

/** Where a screen hands its results to the screen below it: [controller]'s previous back-stack entry (c_2.b0). */
class PreviousEntryResults(val controller: NavController)
