/*
 * Composes the hint text of an edit prompt sheet. Kind 0 shows the image-edit hint string and any
 * other kind shows the video-edit hint, both at 15 sp. The text uses ColorTokens.ACTIVE when
 * active is set and ColorTokens.INACTIVE otherwise.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ui.TextComposable;
import app.support.ComposeHelpers;
import app.encoding.AbstractEncoder;
import app.theme.ColorTokens;

/**
 * Hint text of the image or video edit prompt sheet.
 */
public final class EditPromptSheetContent implements Function2 {
    public final int kind;
    public final boolean active;

    public EditPromptSheetContent(boolean active, int kind) {
        this.kind = kind;
        this.active = active;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        String string;
        long sp;
        switch (kind) {
            case 0:
                composer = (Composer) object;
                int intValue = ((Number) object2).intValue();
                // When the low two bits of the changed argument equal 2 and the composer is
                // skipping, the text is not composed again and the group is skipped. Otherwise the
                // string resource is resolved through the composer and drawn.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    string = ComposeHelpers.stringResource(tap.photo.boost.restoration.R.string.ai_image_edit_prompt_sheet_hint, composer);
                    sp = AbstractEncoder.sp(15);
                    // active is final, so showing the other color needs a new instance of this
                    // lambda.
                    TextComposable.text(string, null, this.active ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) object;
                int intValue2 = ((Number) object2).intValue();
                // Same skip rule as kind 0; only the string resource differs.
                if ((intValue2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    string = ComposeHelpers.stringResource(tap.photo.boost.restoration.R.string.ai_video_edit_prompt_sheet_hint, composer);
                    sp = AbstractEncoder.sp(15);
                    TextComposable.text(string, null, this.active ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
        }

    }
}
