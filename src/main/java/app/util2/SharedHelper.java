/*
 * Gathers unrelated helpers behind one class that implements several interfaces. Static builders
 * make a size-clamped buffer pool, look up entries by name, and build vertical gradients. Instance
 * callbacks produce SHA-256 digests, cache entries per model, write GIF buffer data to files,
 * summarize list preferences, feed ByteBuffers to media readers and parse settings JSON. The only
 * state touched across calls is the ue.a_2 cache and the qr.l_2.c hook used by create.
 */
package app.util2;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.gradient.p_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

import tap.photo.boost.restoration.R;

import td.e0_2;
import td.f0_2;

import v3.b0_2;
import v3.r_2;

import vm.t_2;

import x8.o_2;
import x8.x_2;

public final class SharedHelper implements CoroutineContext.Key, he.a_2, pa.a_2, f0_2, le.b_2, wi.b_2, o_2, kd.l_2 {
   public static SharedHelper sClassLoader;
   public static SharedHelper sContextClassLoader;
   /**
    * Only toString reads kind: 0 yields CompositionErrorContext, and any other value falls back to
    * the default object text.
    */
   public final int kind;

   public SharedHelper(int kind) {
      this.kind = kind;
   }

   // The size is clamped to the range 4096..1048576.
   public static t_2 createBufferPool(int size) {
      // For example, 100 becomes 4096 and 2,000,000 becomes 1048576; values between them pass
      // unchanged.
      return new t_2(new wr.g_2(), Math.min(1048576, Math.max(4096, size)));
   }

   public static yx.b_2 fromValue(String value) {
      // Compares each entry's a field case-insensitively and returns the first match; a null value
      // or no match returns null.
      br.i_2 iterator = new br.i_2(yx.b_2.d, 6);
      while (iterator.hasNext()) {
         yx.b_2 entry = (yx.b_2) iterator.next();
         if (entry.a.equalsIgnoreCase(value)) {
            return entry;
         }
      }
      return null;
   }

   // Bit 2 of defaults selects the default start, bit 4 the default end.
   // Offsets pack x into the high 32 bits and y into the low 32 bits.
   public static b0_2 verticalGradient(List colors, float startY, float endY, int defaults) {
      // With defaults = 6 both bits are set, so the gradient runs from 0 to positive infinity
      // whatever startY and endY are.
      float start = (defaults & 2) != 0 ? 0.0F : startY;
      float end = (defaults & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
      // x is always 0, so only the low half varies; masking with 0xffffffffL stops a negative
      // float's sign extension from spilling into the x half.
      long startOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
      long endOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(end) & 0xffffffffL;
      return new b0_2(colors, null, startOffset, endOffset);
   }

   public static b0_2 verticalGradientOfStops(Pair[] colorStops) {
      Pair[] stops = Arrays.copyOf(colorStops, colorStops.length);
      // Fixed from y 0 to positive infinity, the same span verticalGradient gives with both
      // default bits set.
      long startOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      long endOffset = (long) Float.floatToRawIntBits(0.0F) << 32
            | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
      int count = stops.length;
      ArrayList colors = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
         // Each Pair needs an r_2 second and a Number first, or a ClassCastException is thrown;
         // colors and positions keep the same order and length.
         long color = ((r_2) stops[index].getSecond()).a;
         colors.add(new r_2(color));
      }
      int stopCount = stops.length;
      ArrayList positions = new ArrayList<>(stopCount);
      for (int index = 0; index < stopCount; index++) {
         positions.add(Float.valueOf(((Number) stops[index].getFirst()).floatValue()));
      }
      return new b0_2(colors, positions, startOffset, endOffset);
   }

   @Override
   public Object b() {
      try {
         // Each call wraps a fresh SHA-256 digest; a missing algorithm is rethrown unchecked.
         return new od.e_2(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException exception) {
         throw new RuntimeException(exception);
      }
   }

   public void create(Context context, com.bykv.vk.openvk.qdl.qdl.qdl.lnr.a_2 model, le.a_2 listener) {
      // The lock keeps the get-then-put on the cache whole for callers holding it. Entries are
      // keyed by model.yt(), so an existing entry is reused and only gains the listener.
      synchronized (ue.a_2.class) {
         if (model != null) {
            ConcurrentHashMap cache = ue.a_2.a;
            ue.b_2 entry = (ue.b_2) cache.get(model.yt());
            if (entry == null) {
               entry = new ue.b_2(context, model);
               cache.put(model.yt(), entry);
               model.mo();
               model.yt();
            }
            entry.c(listener);
            model.mo();
            model.yt();
         }
      }
      // Runs after the lock is released, even when model is null.
      me.b_2 current = qr.l_2.c;
      if (current != null) {
         ((a5.k) current).z();
      }
   }

   @Override
   public void endTracks() {
   }

   @Override
   public boolean f(Object data, File file, kd.i_2 options) {
      // data must wrap an xd.c_2; a read-only view is written, so the underlying buffer's position
      // is left untouched.
      xd.c_2 drawable = (xd.c_2) ((md.b0_2) data).get();
      try {
         ge.b_2.d(drawable.a.a.a.d.asReadOnlyBuffer(), file);
         return true;
      } catch (IOException exception) {
         // An IO failure returns false and is logged only when WARN (level 5) is enabled for the
         // GifEncoder tag.
         if (Log.isLoggable("GifEncoder", 5)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", exception);
         }
         return false;
      }
   }

   @Override
   public CharSequence h(Preference preference) {
      ListPreference listPreference = (ListPreference) preference;
      // A null or empty entry shows the not_set string instead.
      if (TextUtils.isEmpty(listPreference.getEntry())) {
         return listPreference.getContext().getString(R.string.not_set);
      }
      return listPreference.getEntry();
   }

   @Override
   public void j(x_2 map) {
   }

   @Override
   public int q(kd.i_2 options) {
      return 1;
   }

   @Override
   public void r(MediaExtractor extractor, Object source) throws IOException {
      extractor.setDataSource(new e0_2((ByteBuffer) source));
   }

   @Override
   public wi.a_2 s(n9.g_2 info, JSONObject json) throws JSONException {
      json.optInt("settings_version", 0);
      // Defaults: cache 3600 s, upload rate 10.0 per minute, backoff base 1.2, backoff step 60 s.
      int cacheDuration = json.optInt("cache_duration", 3600);
      double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0D);
      double backoffBase = json.optDouble("on_demand_backoff_base", 1.2D);
      int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
      p_2 sessionData;
      if (json.has("session")) {
         sessionData = new p_2(json.getJSONObject("session").optInt("max_custom_exception_events", 8));
      } else {
         // Without a session object, the empty JSONObject makes the limit fall back to 8.
         sessionData = new p_2(new JSONObject().optInt("max_custom_exception_events", 8));
      }

      // features is required, since getJSONObject throws JSONException when it is missing; inside
      // it collect_reports defaults to true and the other two to false.
      JSONObject features = json.getJSONObject("features");
      kj.g_2 featureFlags = new kj.g_2(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
      long expiresAt;
      if (json.has("expires_at")) {
         expiresAt = json.optLong("expires_at");
      } else {
         // Without expires_at, expiry is now plus the cache duration in milliseconds; the default
         // 3600 s adds 3,600,000 ms.
         expiresAt = (long) cacheDuration * 1000L + System.currentTimeMillis();
      }

      return new wi.a_2(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
   }

   @Override
   public String toString() {
      switch (kind) {
         case 0:
            return "CompositionErrorContext";
         default:
            return super.toString();
      }
   }

   @Override
   public x8.e0_2 track(int id, int type) {
      // Returns a new x8.l_2 for every call, whatever id and type are.
      return new x8.l_2();
   }

   @Override
   public void x(MediaMetadataRetriever retriever, Object source) {
      retriever.setDataSource(new e0_2((ByteBuffer) source));
   }
}
