/*
 * When the gender-selected flag is true, reads the stored gender through the view model's
 * userGenderProvider, writes it into its userGender state, then passes the nav provider and the
 * gender-selected key to c_2.o.
 */
package app.home

import ai.avatars.home.TalneRixHomeViewModel
import androidx.compose.runtime.State
import app.navigation6.NavControllerProvider

/** Reloads the stored gender into the view model and clears the nav argument. */
internal class GenderSelectionCollector(
    private val photoExamplesRepository: TalneRixHomeViewModel,
    private val genderStore: NavControllerProvider,
    private val genderSelectedState: State<Boolean?>
) {
    suspend fun collect() {
        // A null or false flag leaves both the view model and the nav provider untouched.
        if (genderSelectedState.value == true) {
            val welraTroActionHandler =
                photoExamplesRepository
            val preference = welraTroActionHandler.userGenderProvider.readGender()
            val updateGender = welraTroActionHandler.userGender
            updateGender.value = preference
            val nav = genderStore
            com.bumptech.glide.c_2.o(nav, "ArgumentsFromPhotoExamples_GENDER_SELECTED")
        }
    }
}
