package app.ads.vungle;

import android.hardware.camera2.CaptureRequest;

import app.util.CaptureTarget;
import app.util.ConfigSource;

import config.MutableOptions;
import config.OptionBundle;
import config.OptionKey;
import config.OptionSource;
import config.OptionsSnapshot;
import androidx.media3.common.C.Priority;

import interop.CaptureOptionKeys;

import java.util.UUID;

import target.TargetOptions;

/** Utility class to build a {@link ResultDispatcher} instance. */
public final class CaptureConfigBuilder implements ConfigSource {

    /**
     * Creates a builder and passes the options of the given source to it.
     *
     * @param source The options to read.
     * @return The new builder.
     */
    public static CaptureConfigBuilder create(OptionSource source) {
        // Kind 0 sets no target class or name. OptionCopier is invoked by the source for each of
        // its options.
        final CaptureConfigBuilder configBuilder = new CaptureConfigBuilder(0);
        source.forEachOption(
                new OptionCopier(
                        0,
                        configBuilder,
                        source));
        return configBuilder;
    }

    public final int kind;
    /** The builder from which the config is created. */
    public final OptionBundle builder;

    /**
     * Constructs a {@link CaptureConfigBuilder} with an empty option bundle.
     *
     * <p>Kind 1 also sets the target class and, when missing, a generated target name.
     */
    public CaptureConfigBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.builder = OptionBundle.create();

                Class<?> oldClass = (Class<?>) builder.retrieve(TargetOptions.TARGET_CLASS, null);
                // A target class other than CaptureTarget is rejected instead of being silently
                // overwritten.
                if (oldClass != null && !oldClass.equals(CaptureTarget.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for "
                                    + this
                                    + ": "
                                    + oldClass);
                }

                builder.insert(TargetOptions.TARGET_CLASS, CaptureTarget.class);

                Object existingTargetName = builder.retrieve(TargetOptions.TARGET_NAME, null);
                // An existing target name is kept. A generated one looks like
                // "app.util.CaptureTarget-" followed by a random UUID, so each builder gets a
                // distinct name.
                if (existingTargetName == null) {
                    builder.insert(
                            TargetOptions.TARGET_NAME,
                            CaptureTarget.class.getCanonicalName()
                                    + "-"
                                    + UUID.randomUUID());
                }
                break;
            // Kind 2 and any other kind start from a plain empty bundle with no target entries.
            case 2:
                this.builder = OptionBundle.create();
                break;
            default:
                this.builder = OptionBundle.create();
                break;
        }
    }

    public void setOption(CaptureRequest.Key<?> key, Object value) {
        // The camera2 key is mapped to an option key first. Every value set through this method
        // carries REQUIRED priority.
        OptionKey option = CaptureOptionKeys.fromKey(key);
        builder.insertWithPriority(option, Priority.REQUIRED, value);
    }

    /** Builds the {@link ResultDispatcher}. */
    public ResultDispatcher buildConfig() {
        return new ResultDispatcher(OptionsSnapshot.from(builder), 1);
    }

    @Override
    public MutableOptions build() {
        switch (kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
