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

    /** The answers to [type]'s question, labelled in [context]'s language. */
    fun options(context: Context, type: OptionType): OptionGroup = when (type) {
        OptionType.GENDER -> OptionGroup(type, UserGender.entries.map { GenderOption(it.value, context.getString(it.nameRes)) })
        OptionType.AGE -> OptionGroup(type, AGES.map { (id, label) -> AgeOption(id, context.getString(label)) })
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

    fun selectStyle(index: Int) {
        if (index in stylesState.value.indices) selectedStyleState.value = index
    }

    fun removeStyle(index: Int) {
        val styles = stylesState.value
        if (index !in styles.indices) return
        stylesState.value = styles.filterIndexed { i, _ -> i != index }
        selectedStyleState.value = selectedStyleState.value.coerceAtMost((stylesState.value.size - 1).coerceAtLeast(0))
    }

    private companion object {
        val AGES = listOf(
            "18-24" to R.string.avatar_setup_age_18_24,
            "25-34" to R.string.avatar_setup_age_25_34,
            "35-44" to R.string.avatar_setup_age_35_44,
            "45+" to R.string.avatar_setup_age_45_plus,
        )
    }
}
