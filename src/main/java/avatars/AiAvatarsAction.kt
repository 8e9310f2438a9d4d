package avatars

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/** What the AI avatars screen asks its entry to do. */
sealed interface AiAvatarsAction {
    /** System or top-bar back: the entry asks before leaving a generation. */
    data object Back : AiAvatarsAction

    data object Close : AiAvatarsAction

    data object OpenPremium : AiAvatarsAction

    /** Generate an avatar with the selected preset. */
    data object Generate : AiAvatarsAction

    /** Another preset under the result. */
    data class SelectPreset(val preset: AiPresetModel) : AiAvatarsAction
}
