/*
 * Stateless singleton composable that renders the feature tooltip title as text. The string comes
 * from resources through the composer, with padding values 12 and 8, the shared text color, 18 sp
 * size and the title weight. It skips when the low two change-flag bits equal 2 and the composer
 * can skip; the trailing integer arguments are passed through unchanged.
 */
package app.home2;

import androidx.compose.runtime.Composer;

import colors.Colors;
import decor.ModifierHelper;
import font.TextWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.LayoutModifiers;
import material.TextComponents;
import res.StringResources;
import textstyle.TextAlignment;
import ui.EmptyModifier;
import util.Helpers;

public final class MeFeatureTooltip implements Function2 {
    public static final MeFeatureTooltip INSTANCE = new MeFeatureTooltip();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            float f = 8;
            TextComponents.Text(StringResources.stringResource(tap.photo.boost.restoration.R.string.me_feature_tooltip_title, composer), ModifierHelper.decorate(LayoutModifiers.padding(EmptyModifier.INSTANCE, 12, f)), Colors.textColor, Helpers.sp(18), TextWeight.titleWeight, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 261032);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
