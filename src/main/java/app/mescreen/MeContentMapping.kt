package app.mescreen

import android.net.Uri
import app.content.model.ContentType
import app.content.model.SavedContentEntity
import ui.model.MeContentStatus
import ui.model.MeContentType
import ui.model.MeContentUiModel

/** A saved generation as the Me screen shows it; a path that is not there yet is an empty URI. */
fun SavedContentEntity.toUiModel(): MeContentUiModel = MeContentUiModel(
    id = id,
    date = date,
    remoteId = remoteId,
    originalUri = firstContentPath.toUriOrEmpty(),
    secondOriginalUri = secondContentPath.toUriOrEmpty(),
    resultUri = resultPath.toUriOrEmpty(),
    currentStatus = MeContentStatus.valueOf(currentStatus.name),
    type = if (type == ContentType.IMAGE) MeContentType.IMAGE else MeContentType.VIDEO,
    promptId = promptId,
    prompt = prompt,
    model = model,
    presetId = presetId,
    themeId = themeId,
    wasViewed = wasViewed,
    serviceType = serviceType,
    localTransformationId = localTransformationId,
    requestId = requestId,
    presetName = presetName,
    presetThemeName = presetThemeName,
    presetBoostCosts = presetBoostCost,
    presentationName = presetName ?: presetThemeName,
    isDismissed = isDismissed,
    isRegeneration = isRegeneration,
    estimatedDurationMs = estimatedDurationMs,
    resultCount = 1,
)

/** A stored path or URI string: "/..." is a file, anything else is parsed as a URI. */
internal fun String?.toUriOrEmpty(): Uri = when {
    isNullOrEmpty() -> Uri.EMPTY
    startsWith("/") -> Uri.fromFile(java.io.File(this))
    else -> Uri.parse(this)
}
