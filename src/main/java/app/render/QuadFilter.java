/*
 * Draws a textured full-screen quad with an OpenGL ES 2.0 program that is compiled and linked on
 * the first renderFrame call, which must run on a thread with a current GL context. On each call
 * renderFrame first makes sure the program and its attribute and uniform handles exist. It then
 * runs updateParams if setWidth or setHeight changed the size, and finally draws. Subclasses may
 * replace the fragment shader and the handle lookup, and must implement updateParams and
 * onFrameReady, which the renderer calls.
 */
package app.render;

import android.opengl.GLES20;

import app.graphics.AnalyticsKt;
import app.ads.vungle.ResultDispatcher;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class QuadFilter {
    /**
     * Replaced by a new buffer on each setTexCoordRange call; bindVertexData reads whatever buffer
     * is current.
     */
    public FloatBuffer texCoordBuffer;
    public int program;
    public int textureHandle;
    public int positionHandle;
    public int texCoordHandle;
    public final FloatBuffer vertexBuffer;
    /**
     * 0 means no texture, and draw returns early.
     */
    public int textureId;
    public int width;
    public int height;
    /**
     * When true, setWidth and setHeight ignore new values.
     */
    public boolean sizeLocked;
    public boolean programReady;
    public boolean needsUpdate;

    public QuadFilter() {
        // 8 floats times 4 bytes is 32 bytes; a direct, native-order buffer is used so GL can read
        // it without copying.
        vertexBuffer = ByteBuffer.allocateDirect(8 * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right. The
        // strip forms triangles (0,1,2) and (1,2,3), covering clip space from -1 to 1.
        float[] vertices = new float[]{
                -1f, -1f,
                1f, -1f,
                -1f, 1f,
                1f, 1f
        };
        vertexBuffer.put(vertices).position(0);
        // 0 to 1 maps the whole texture height across the quad.
        setTexCoordRange(0f, 1f);
        textureId = 0;
        sizeLocked = false;
        programReady = false;
        needsUpdate = false;
    }

    public void draw() {
        if (textureId == 0) {
            // No texture to draw yet.
            return;
        }
        // width and height are 0 until the setters run, so the viewport is empty before then.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
                | GLES20.GL_DEPTH_BUFFER_BIT);
        bindVertexData();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // The attribute arrays, texture and program are unbound so the next filter's draw starts
        // from unbound state.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * An override must still declare u_Texture0 and use it, and must read v_TexCoord from the
     * vertex shader; otherwise fetchLocations fails.
     */
    public String getFragmentSource() {
        return "precision lowp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying highp vec2 v_TexCoord;\n" +
                "void main(){\n" +
                "   gl_FragColor = texture2D(u_Texture0,v_TexCoord);\n" +
                "}\n";
    }

    public void fetchLocations() {
        textureHandle = GLES20.glGetUniformLocation(program, "u_Texture0");
        positionHandle = GLES20.glGetAttribLocation(program, "a_Position");
        texCoordHandle = GLES20.glGetAttribLocation(program, "a_TexCoord");
        // GL also returns -1 for a uniform or attribute the linker dropped because the shader
        // never uses it.
        if (textureHandle == -1 || positionHandle == -1 || texCoordHandle == -1) {
            throw new RuntimeException("Error getting attribute handles");
        }
    }

    public final void renderFrame() {
        // programReady is set only after every step succeeds, so a throw leaves it false and the
        // next frame tries the whole build again.
        if (!programReady) {
            String fragmentSource = getFragmentSource();
            String vertexSource = "precision highp float;\n" +
                    "attribute vec4 a_Position;\n" +
                    "attribute vec2 a_TexCoord;\n" +
                    "varying highp vec2 v_TexCoord;\n" +
                    "void main() {\n" +
                    "  v_TexCoord = a_TexCoord;\n" +
                    "   gl_Position = a_Position;\n" +
                    "}\n";
            int vertexShader = 0;
            int fragmentShader = 0;
            int programId = 0;
            // Each failed step logs and leaves programId at 0, which the check after the try turns
            // into an exception.
            try {
                vertexShader = AnalyticsKt.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
                if (vertexShader == 0) {
                    ResultDispatcher.logInfo();
                } else {
                    fragmentShader = AnalyticsKt.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
                    if (fragmentShader == 0) {
                        ResultDispatcher.logInfo();
                    } else {
                        programId = GLES20.glCreateProgram();
                        AnalyticsKt.checkGlError("glCreateProgram");
                        if (programId == 0) {
                            ResultDispatcher.logInfo();
                        } else {
                            GLES20.glAttachShader(programId, vertexShader);
                            AnalyticsKt.checkGlError("glAttachShader");
                            GLES20.glAttachShader(programId, fragmentShader);
                            AnalyticsKt.checkGlError("glAttachShader");
                            GLES20.glLinkProgram(programId);
                            int[] linkStatus = new int[1];
                            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
                            // On a failed link the program is deleted and its id reset to 0, so
                            // the check after the try throws.
                            if (linkStatus[0] != GLES20.GL_TRUE) {
                                ResultDispatcher.logInfo();
                                GLES20.glGetProgramInfoLog(programId);
                                ResultDispatcher.logInfo();
                                GLES20.glDeleteProgram(programId);
                                programId = 0;
                            }
                        }
                    }
                }
            } finally {
                // This runs on every path; GL ignores a delete of 0, and shaders still attached to
                // a program are only marked for deletion until that program goes.
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
            }
            program = programId;
            if (program == 0) {
                throw new RuntimeException("Unable to create program");
            }
            fetchLocations();
            programReady = true;
        }
        // Parameters are updated after the program and handles exist and before drawing, so
        // updateParams can set uniforms. needsUpdate is cleared only afterwards, so an exception
        // keeps it set for the next frame.
        if (needsUpdate) {
            updateParams();
            needsUpdate = false;
        }
        draw();
    }

    /**
     * Bind the {@link #vertexBuffer} and {@link #texCoordBuffer} and textureId as the texture.
     */
    public void bindVertexData() {
        // Both buffers are rewound because GL reads client-side arrays from their current
        // position.
        vertexBuffer.position(0);
        // A stride of 8 bytes is two 4-byte floats for each vertex.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 4 * 2, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // Bind the texture to a GL texture unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler is pointed at unit 0, the unit made active just above.
        GLES20.glUniform1i(textureHandle, 0);
    }

    public final void setHeight(int height) {
        // needsUpdate is set only on a real change; for example, setHeight(480) called twice flags
        // one update.
        if (!sizeLocked && this.height != height) {
            this.height = height;
            needsUpdate = true;
        }
    }

    public final void setTexCoordRange(float top, float bottom) {
        // top is the v coordinate for the two lower vertices and bottom is for the upper two. For
        // example, (0.25f, 0.75f) stretches the middle half of the texture over the quad.
        float[] texCoords = new float[]{
                0f, top,
                1f, top,
                0f, bottom,
                1f, bottom
        };
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        texCoordBuffer.put(texCoords).position(0);
    }

    public final void setWidth(int width) {
        if (!sizeLocked && this.width != width) {
            this.width = width;
            needsUpdate = true;
        }
    }

    /**
     * Called on the GL thread when the renderer takes this filter off its pending list.
     */
    public abstract void onFrameReady();

    /**
     * Called before drawing when the width or height has changed.
     */
    public abstract void updateParams();
}
