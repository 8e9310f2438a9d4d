/*
 * Builds one i3.r_2 from GenerateInputContent.instance, once, when the class loads.
 */
package app.wellevex;

public abstract class GenerateContentCache {
    public static final i3.r_2 content = new i3.r_2(-914906202, GenerateInputContent.instance, false);
}
