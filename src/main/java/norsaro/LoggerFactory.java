package norsaro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A factory to build a {@link Logger} instance with a specific tag.
 * <p>
 * Uses the provider set by {@link #setProvider(LoggerProvider)}; when there is none, or it returns null,
 * a default provider is installed and used.
 *
 */
public final class LoggerFactory {

    public static LoggerProvider provider;

    @NonNull
    public static Logger getLogger(String tag) {
        // A null provider, or one that returns null for this tag, leads to the default.
        Logger logger = provider != null ? provider.create(tag) : null;
        if (logger != null) {
            return logger;
        }

        return createDefault(tag);
    }

    @NonNull
    public static Logger createDefault(String tag) {
        // Replaces whatever provider was set, so after one fallback every later logger is a
        // DefaultLogger until setProvider is called again.
        provider = new LoggerProvider() {
            @Override
            public Logger create(String tag) {
                return new impl.DefaultLogger(tag);
            }
        };
        return provider.create(tag);
    }

    /**
     * Set the logger provider to create a new Logger instance. Call {@link #getLogger(String)} to get a new Logger instance.
     * @param provider the provider to use, or null to fall back to the default one
     */
    public static void setProvider(@Nullable LoggerProvider provider) {
        LoggerFactory.provider = provider;
    }
}
