/*
 * A GL surface renderer that draws nothing and only stores the GPU renderer string in shared
 * preferences once a surface is created, then signals readiness.
 */
package app.face.mnn

import preferences.PreferenceStore
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

internal class GlReadyRenderer (
  private val preferencesHolder: PreferenceStore,
  private val onReady: () -> Unit,
): GLSurfaceView.Renderer {
  override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
    // A null GL handle returns early, so onReady is not called for that surface.
    gl ?: return
    val renderer = gl.glGetString(GL10.GL_RENDERER) ?: "GL_NOT_FOUND"

    with(preferencesHolder.sharedPreferences.edit()) {
      putString("GL_RENDERER", renderer)
      // apply writes asynchronously, so the value may not yet be on disk when onReady runs.
      apply()
    }

    onReady()
  }

  override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) = Unit
  override fun onDrawFrame(gl: GL10?) = Unit
}
