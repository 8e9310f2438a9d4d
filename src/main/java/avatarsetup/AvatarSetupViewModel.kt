package avatarsetup

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import avataroptions.AgeOption
import avataroptions.GenderOption
import avataroptions.OptionGroup
import avataroptions.OptionType
import gender.UserGender
import gender.UserGenderProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tap.photo.boost.restoration.R

/**
 * The avatar setup's answers (gender, then age) and the photos picked for the avatars ([styles],
 * the one shown: [selectedStyle]). The gender starts from the user's stored one.
 */
class AvatarSetupViewModel(private val genderProvider: UserGenderProvider) : ViewModel() {
    private val selectionState = MutableStateFlow<Map<OptionType, String>>(emptyMap())
    val selection: StateFlow<Map<OptionType, String>> = selectionState

    private val showAgeState = MutableStateFlow(false)
    /** The age is asked once a gender is chosen. */
    val showAge: StateFlow<Boolean> = showAgeState

    private val stylesState = MutableStateFlow<List<Uri>>(emptyList())
    val styles: StateFlow<List<Uri>> = stylesState
    private val selectedStyleState = MutableStateFlow(0)
    val selectedStyle: StateFlow<Int> = selectedStyleState

    /**
     * The answers to [type]'s question, as the walkthrough's questionnaire offers them: the genders labelled in
     * [context]'s language, the walkthrough's age ranges (the set-up's form draws their text only: no emoji or tag).
     */
    fun options(context: Context, type: OptionType): OptionGroup = when (type) {
        OptionType.GENDER -> OptionGroup(type, UserGender.entries.map { GenderOption(context.getString(it.nameRes), it.value) })
        OptionType.AGE -> OptionGroup(type, AGES.map { (value, text) -> AgeOption("", 0, text, value) })
    }

    /** The answer the setup starts with for [type]: the stored gender; no age. */
    fun initialSelection(type: OptionType): String? = when (type) {
        OptionType.GENDER -> genderProvider.readGender()
        OptionType.AGE -> null
    }

    fun select(type: OptionType, id: String) {
        selectionState.value = selectionState.value + (type to id)
        if (type == OptionType.GENDER) {
            showAgeState.value = true
            genderProvider.select(id)
        }
    }

    fun addStyles(images: List<Uri>) {
        stylesState.value = stylesState.value + images
        selectedStyleState.value = stylesState.value.lastIndex
    }

    /** The pack camera's photo handed back to the setup, by its URI string (PhotoActionContinuation's caseSeven sets it): it joins the picked photos. */
    val pendingImageUri = PendingImage { addStyles(listOf(Uri.parse(it))) }

    /** A photo handed to the setup by its URI string: [set] passes it on. */
    class PendingImage(private val onSet: (String) -> Unit) {
        fun set(uri: String) = onSet(uri)
    }

    fun selectStyle(index: Int) {
        if (index in stylesState.value.indices) selectedStyleState.value = index
    }

    fun removeStyle(index: Int) {
        val styles = stylesState.value
        if (index !in styles.indices) return
        stylesState.value = styles.filterIndexed { i, _ -> i != index }
        val selected = selectedStyleState.value
        selectedStyleState.value = (if (index < selected) selected - 1 else selected).coerceAtMost((stylesState.value.size - 1).coerceAtLeast(0))
    }

    private companion object {
        val AGES = listOf(
            "under_18" to R.string.walkthrough_question_age_option_under_18,
            "18_24" to R.string.walkthrough_question_age_option_18_24,
            "25_34" to R.string.walkthrough_question_age_option_25_34,
            "35_54" to R.string.walkthrough_question_age_option_35_54,
            "55_plus" to R.string.walkthrough_question_age_option_55_plus,
        )
    }
}
