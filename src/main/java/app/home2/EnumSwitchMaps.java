/*
 * Builds lookup tables that turn an enum ordinal into a 1-based switch case number, once, in the
 * static initializer. Each table is sized to its enum's value count. Any ordinal left unset stays
 * 0, which matches no case label, so a switch using the table takes its default. Each assignment
 * has its own try block catching NoSuchFieldError, so a failure there leaves only that slot at 0.
 */
package app.home2;

import app.enums.EnumEntryList;
import app.gallery.MediaFilter;
import app.gallery.MediaKind;
import app.home.model.PhotoSource;
import home.HomeTabType;
import home.HomeToolType;

// Ordinal-to-branch tables for switches over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Indexed by HomeToolType ordinal and holding the case numbers set in the static block.
     */
    public static final int[] $SwitchMap$app$home$HomeToolType;
    /**
     * Indexed by MediaKind ordinal. Ordinals 0 and 1 map to cases 1 and 2.
     */
    public static final int[] $SwitchMap$app$gallery$MediaKind;

    static {
        // Case numbers follow the order of the assignments, not ordinal order. Ordinals 0, 1, 2,
        // 5, 6, 4, 7 and 3 get cases 1 to 8 in turn. For example, ordinal 5 maps to case 4 and
        // ordinal 3 maps to case 8.
        int[] toolMap = new int[HomeToolType.values().length];
        try {
            toolMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[4] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[7] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeToolType tool = HomeToolType.ENHANCE;
            toolMap[3] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$home$HomeToolType = toolMap;
        int[] kindMap = new int[MediaKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            MediaKind kind = MediaKind.IMAGE;
            kindMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Only PhotoSource ordinal 1 gets a case, case 1. Every other slot stays 0.
        int[] sourceMap = new int[PhotoSource.values().length];
        try {
            sourceMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$gallery$MediaKind = kindMap;
        // HomeTabType ordinals 0 to 3 map to cases 1 to 4, in order.
        int[] tabMap = new int[HomeTabType.values().length];
        try {
            tabMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeTabType tab = HomeTabType.HOME;
            tabMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeTabType tab = HomeTabType.HOME;
            tabMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            HomeTabType tab = HomeTabType.HOME;
            tabMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        // MediaFilter ordinals 0 to 4 map to cases 1 to 5, in order.
        int[] filterMap = new int[MediaFilter.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            EnumEntryList entries = MediaFilter.ENTRIES;
            filterMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            EnumEntryList entries = MediaFilter.ENTRIES;
            filterMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            EnumEntryList entries = MediaFilter.ENTRIES;
            filterMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            EnumEntryList entries = MediaFilter.ENTRIES;
            filterMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
