// Stand-in for the map SDK's tagged logger: writes to android.util.Log.
package logger;

import android.util.Log;

public final class TaggedLogger {
    private final String tag;

    private TaggedLogger(String tag) {
        this.tag = tag;
    }

    public static TaggedLogger forTag(String tag) {
        return new TaggedLogger(tag);
    }

    public void log(String msg) {
        Log.i(tag, msg);
    }
}
