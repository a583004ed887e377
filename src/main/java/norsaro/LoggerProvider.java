package norsaro;

/**
 * A provider to create a new {@link Logger} instance with the specific tag
 */
@FunctionalInterface
public interface LoggerProvider {

    /**
     * An abstract method to create a new {@link Logger} instance with the specific tag
     * @param tag Determines the tag to emit with each log message.
     */
    Logger create(String tag);
}
