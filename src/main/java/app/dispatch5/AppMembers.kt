// The app's members that DispatchingFunction reads under other names, joined to the ones the classes hold.
package app.dispatch5

import questionnaire.QuestionPage
import questionnaire.QuestionType
import app.devoptions.ensureLoaded as ensureStoreLoaded

/** The question a page asks (kind 15: the questionnaire's pick reports it). */
internal val QuestionPage.pageId: QuestionType get() = questionType

/** The analytics event of the page's pick (kind 15). */
internal val QuestionPage.questionId: String? get() = onValueSelectedAnalyticsEvent

/** The access changed to one that reads media: the gallery pages are made again (kind 2). */
internal fun gallery.GalleryViewModel.onAccessChanged(showLoading: Boolean) = refresh(showLoading)

/** The remote values the developer options list (kind 11). */
internal val app.devoptions.DevOptionsViewModel.remoteValues: Set<app.remoteconfig.BaseRemoteValue> get() = remoteValueSet

/** Where the developer options show a message (kind 11). */
internal val app.devoptions.DevOptionsViewModel.messages get() = toaster

/** Home's content loaded again from the mock document (kind 11: "Load JSON & Reload Home"). */
internal fun app.devoptions.DevOptionsViewModel.reloadHome() = loadJson()

/** A remote value's key, its debug override's preferences and the build type (kind 11). */
internal val app.remoteconfig.BaseRemoteValue.key: String get() = remoteKey
internal val app.remoteconfig.BaseRemoteValue.debugPreferences: android.content.SharedPreferences get() = preferences
internal val app.remoteconfig.BaseRemoteValue.buildInfo get() = buildConfigType

/** The tapped action's id (kind 11). */
internal val app.devconfig.ActivateActionItem.actionId: String get() = key

/** The dev-config store's load before an edit (kind 11). */
internal fun devconfig.PreferenceStore.ensureLoaded() = ensureStoreLoaded()

/** The packs the boost screen's grid lays out (kind 1: ItemContentLambda kind 0 draws each as a boost pack) */
internal val app.purchase.boost.PurchaseBoostUiState.sections get() = boostPacks

/** The list a row state holds (kind 18) */
internal val common.ImmutableHolder<*>.items get() = value
