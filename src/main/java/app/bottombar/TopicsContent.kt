/*
 * Converts an ad services topics response into w3 result objects and offers a call to the
 * receiver's f with defaulted arguments. It also draws the tools panel. ToolsPanel binds dismiss
 * and confirm intents to onIntent, wraps ToolsBottomBarContent as content and registers a restart
 * with the same arguments.
 */
package app.bottombar

import android.adservices.topics.GetTopicsResponse
import app.welratro.ToolsBottomBarContent
import app.welratro.ToolsBottomBarRestart
import app.intents.IntentBinder
import app.ui.misc.ObjectHolder

object TopicsContent {
    /**
     * Both lists keep the response's order. Plain topics keep taxonomy version, model version and
     * id; encrypted ones keep the encrypted topic, key identifier and encapsulated key.
     */
    fun toTopicsResult(response: GetTopicsResponse): w3.c_2 = w3.c_2(
        response.topics.map { topic -> w3.d_2(topic.taxonomyVersion, topic.modelVersion, topic.topicId) },
        response.encryptedTopics.map { topic -> w3.a_2(topic.encryptedTopic, topic.keyIdentifier, topic.encapsulatedKey) }
    )

    fun ya.p_2.fetchWithDefaults(
        kindFilter: ya.f_2 = ya.f_2.m,
    ): Collection<*> = f(kindFilter, ya.k_2.b)

    fun ToolsPanel(
        isActive: Boolean,
        tools: ObjectHolder<*>,
        toolsState: ObjectHolder<*>,
        isBusy: Boolean,
        onIntent: (Any?) -> Unit,
        composer: W.o_2,
        changed: Int,
    ) {
        composer.V(-1859938039)
        // The body is skipped only when all five checks report unchanged, bit 0 of changed is
        // clear and composer.x() is true. A change in isActive sets 4 instead of 2, which breaks
        // the 9362 match.
        if ((((if (composer.h(isActive)) 4 else 2) or changed or (if (composer.g(tools)) 32 else 16) or
                (if (composer.g(toolsState)) 256 else 128) or (if (composer.h(isBusy)) 2048 else 1024) or
                (if (composer.i(onIntent)) 16384 else 8192)) and 0x2493) == 9362 && composer.x()
        ) {
            composer.N()
        } else {
            a.a_2.f(
                IntentBinder.bind(onIntent, ToolsDismissIntent), IntentBinder.bind(onIntent, ToolsConfirmIntent),
                e0.e_2.e(880348322, ToolsBottomBarContent(tools, toolsState, isActive, onIntent, isBusy), composer),
                composer, 384
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ToolsBottomBarRestart(isActive, tools, toolsState, isBusy, onIntent, changed)
        }
    }
}
