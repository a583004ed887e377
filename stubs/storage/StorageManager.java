// Stand-in for the map SDK's storage manager: its root is the app's files folder.
package storage;

import android.content.Context;

import java.io.File;

public class StorageManager {
    private Context context;

    public void init(Object config, Context context) {
        this.context = context;
    }

    public String getRootDir() {
        File dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }
}
