/*
 * Draws the hint text for the art-generation prompt as a stateless singleton lambda. invoke casts
 * its first argument to a Composer and reads the second as changed flags. When the low two bits
 * equal 2 and the composer reports skipping, it jumps to the group end; otherwise it loads the
 * string resource and draws it in the hint color at size 13 and regular weight.
 */
package app.wellevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.beforeafter.BeforeAfterKt;
import app.encoding.AbstractEncoder;
import app.support.ComposeHelpers;
import colors.ColorTokens;
import tap.photo.boost.restoration.R;
import typeface.FontWeightHolder;

public final class GenerateInputContent implements Function2 {
    public static final GenerateInputContent instance = new GenerateInputContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = ComposeHelpers.stringResource(R.string.type_anything_to_generate_art, composer);
            // The same text and style go out on every call, since nothing here depends on instance
            // state; the trailing ints pass through unchanged.
            BeforeAfterKt.StyledText(stringResource, null, ColorTokens.hint, AbstractEncoder.toPackedInt(13), FontWeightHolder.regular, AbstractEncoder.packLongFloat(4294967296L, 0.1f), null, null, AbstractEncoder.toPackedInt(4), 0, false, 0, 0, null, null, composer, 199680, 6, 129874);
        }
        return Unit.INSTANCE;
    }
}
