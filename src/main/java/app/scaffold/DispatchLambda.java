/*
 * Packs three composable calls behind one two-argument function, chosen by switching_field as set
 * by the constructor used. Value 0 lays out FilterScreens.ActionScreenLayout, 1 renders an option
 * card through MiscUtils.renderOptionCard, and 2 renders a toggle option through
 * ToggleOptions.renderToggleOption. The Object fields are reused slots whose types differ by
 * branch, so each case casts them back to what its constructor stored. invoke only null-checks the
 * incoming changed value; the flags it forwards come from updateChangedFlags.
 */
package app.scaffold;

import androidx.navigation.NavController;

import androidx.compose.ui.Modifier;
import app.ui.util.MiscUtils;

import options.ToggleOptions;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import screens.FilterScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Holds 0, 1 or 2; the default case handles 2 and any other value.
     */
    public final int switching_field;
    public final Object $modifier;
    public final Object $text;
    public final Object $subtitle;
    public final Object $badgeText;
    public final Object $badgeTextColor;
    public final boolean $isSelected;
    public final Function0 $onClick;
    /**
     * Branch 0 forwards this as an ordinary int argument; branches 1 and 2 treat it as changed
     * flags and OR it with 1, so 0 becomes 1 and 4 becomes 5.
     */
    public final int $$dirty;

    public DispatchLambda(Modifier modifier, String text, String subtitle, String badgeText, Integer badgeTextColor, boolean isSelected, Function0 onClick, int changed) {
        this.switching_field = 1;
        this.$modifier = modifier;
        this.$text = text;
        this.$subtitle = subtitle;
        this.$badgeText = badgeText;
        this.$badgeTextColor = badgeTextColor;
        this.$isSelected = isSelected;
        this.$onClick = onClick;
        this.$$dirty = changed;
    }

    /**
     * Branch 0 constructor: secondaryAction goes into $modifier, tertiaryAction into $text,
     * navController into $subtitle, content into $badgeText and callback into $badgeTextColor.
     */
    public DispatchLambda(Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, boolean flag, int value, NavController navController, Function2 content, Function1 callback, int i) {
        this.switching_field = 0;
        this.$onClick = primaryAction;
        this.$modifier = secondaryAction;
        this.$text = tertiaryAction;
        this.$isSelected = flag;
        this.$$dirty = value;
        this.$subtitle = navController;
        this.$badgeText = content;
        this.$badgeTextColor = callback;
    }

    /**
     * Branch 2 constructor shifts each value one slot over: text is kept in $modifier, subtitle in
     * $text, badgeText in $subtitle, the color in $badgeText and onCheckedChange in
     * $badgeTextColor.
     */
    public DispatchLambda(boolean checked, String text, String subtitle, String badgeText, Integer badgeTextColor, Function1 onCheckedChange, Function0 onClick, int changed) {
        this.switching_field = 2;
        this.$isSelected = checked;
        this.$modifier = text;
        this.$text = subtitle;
        this.$subtitle = badgeText;
        this.$badgeText = badgeTextColor;
        this.$badgeTextColor = onCheckedChange;
        this.$onClick = onClick;
        this.$$dirty = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.switching_field) {
            case 0: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).getClass();
                // Branch 0 always forwards the flags from updateChangedFlags(1), while $$dirty
                // goes to ActionScreenLayout as its fifth argument.
                final int $dirty = ComposeUtils.updateChangedFlags(1);
                Function2 content = (Function2) this.$badgeText;
                Function1 callback = (Function1) this.$badgeTextColor;
                FilterScreens.ActionScreenLayout(this.$onClick, (Function0) this.$modifier, (Function0) this.$text, this.$isSelected, this.$$dirty, (NavController) this.$subtitle, content, callback, $composer2, $dirty);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).getClass();
                final int $dirty = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                Modifier modifier = (Modifier) this.$modifier;
                MiscUtils.renderOptionCard(modifier, (String) this.$text, (String) this.$subtitle, (String) this.$badgeText, (Integer) this.$badgeTextColor, this.$isSelected, this.$onClick, $composer2, $dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) $changed).getClass();
                final int $dirty = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                String text = (String) this.$modifier;
                String subtitle = (String) this.$text;
                String badgeText = (String) this.$subtitle;
                Function1 onCheckedChange = (Function1) this.$badgeTextColor;
                Function0 onClick = this.$onClick;
                // The badge color is read back from $badgeText, where the branch 2 constructor
                // placed it.
                ToggleOptions.renderToggleOption(this.$isSelected, text, subtitle, badgeText, (Integer) this.$badgeText, onCheckedChange, onClick, $composer2, $dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
