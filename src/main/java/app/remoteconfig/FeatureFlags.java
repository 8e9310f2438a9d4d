/*
 * Exposes four experiment key names as one static list, built once when the class loads.
 */
package app.remoteconfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeatureFlags {

    /** List of experiment keys. */
    public static final List experimentKeys = CollectionsKt.listOf(new String[]{"walkthrough_options_order_v2",
            "onboarding_age_question_variant_v2", "upsell_dialog", "gpt_image_model"});
}
