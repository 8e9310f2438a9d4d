/*
 * GPU filter that mixes two input textures per pixel as base times alpha plus overlay times beta
 * plus gamma, keeping the base alpha channel. Uniform locations are looked up in onInit, once the
 * program exists. The constant weights are uploaded in onInitialized, which relies on those
 * locations being set.
 */
package app.drawing;

import android.opengl.GLES20;

import app.filters.TwoInputFilter;

public final class TwoInputBlendFilter extends TwoInputFilter {
    public int alphaLocation;
    public final float alphaValue;
    public int betaLocation;
    public final float betaValue;
    public int gammaLocation;

    public TwoInputBlendFilter() {
        super("\nvarying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\n\nuniform lowp float alpha;\nuniform lowp float beta;\nuniform lowp float gamma;\n\nvoid main() {\n    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n\n    gl_FragColor = vec4(base.rgb * alpha + overlay.rgb * beta + gamma, base.a);\n}\n");
        this.alphaValue = -1.0f;
        this.betaValue = 2.0f;
        // -1 is what glGetUniformLocation returns for a name it cannot find, so the fields hold
        // that value until onInit fills them.
        this.alphaLocation = -1;
        this.betaLocation = -1;
        this.gammaLocation = -1;
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.alphaLocation = GLES20.glGetUniformLocation(this.programId, "alpha");
        this.betaLocation = GLES20.glGetUniformLocation(this.programId, "beta");
        this.gammaLocation = GLES20.glGetUniformLocation(this.programId, "gamma");
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        // With alpha -1, beta 2 and gamma 0, the output is 2 times overlay minus base. For
        // example, base 0.4 and overlay 0.5 give 0.6.
        setFloat(this.alphaValue, this.alphaLocation);
        setFloat(this.betaValue, this.betaLocation);
        setFloat(0.0f, this.gammaLocation);
    }
}
