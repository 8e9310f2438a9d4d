/*
 * Base for face-enhance options; it passes its flag through to ToolItem and always resolves its
 * mode to the FaceEnhancer singleton.
 */
package app.tool.intent;

public abstract class FaceEnhanceBase extends ToolItem implements ModeSource {

    public final FaceEnhancer entry = FaceEnhancer.INSTANCE;

    public FaceEnhanceBase(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    @Override
    public Toggleable resolveMode() {
        return this.entry;
    }
}
