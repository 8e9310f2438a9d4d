package ai.avatars.couple

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/** Keys of list items. Kind 2: an AI preset's, its prompt id. */
class ItemKeyProvider(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> (p1 as AiPresetModel).promptId
        else -> null
    }
}
