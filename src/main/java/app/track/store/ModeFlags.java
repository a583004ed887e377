package app.track.store;

/**
 * Description: mode flags for some tasks to process.
 */
public interface ModeFlags {
    /*
     * Common flags
     */
    int CODE_ONE = 1;
    /**
     * AppConstants.Modes uses the same numbers 1 to 3 under other names.
     */
    int CODE_TWO = 2;
    int CODE_THREE = 3;
}
