package wa

/** Receives the files a file chooser picked. */
interface FileChooserCallback<T>
