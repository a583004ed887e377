/*
 * Writes errors to logcat under the ErrorReporter tag. Throwables go at error level with their
 * stack trace, while HTTP errors and web console messages go at warning level as single lines.
 */
package report;

import android.util.Log;

/** Reports an unexpected error: written to the log. */
public final class ErrorReporter {
    public static void report(Throwable e) {
        Log.e("ErrorReporter", "error", e);
    }

    public static void sendHttpError(ra.HybridView view, wa.WebResourceRequest request,
                                     webresource.HttpErrorResponse response) {
        // Example: a 404 for /a.js on page p logs "http_error 404 /a.js page=p".
        String line = "http_error " + response.getStatusCode() + " " + request.getUrl() + " page=" + view.getOriginalUrl();
        Log.w("ErrorReporter", line);
    }

    public static void sendConsoleMessage(ra.HybridView view,
                                          com.didi.onehybrid.api.wrapper.IConsoleMessage message) {
        String line = "console " + message.message() + " @" + message.sourceId() + ":" + message.lineNumber()
                + " page=" + view.getOriginalUrl();
        Log.w("ErrorReporter", line);
    }
}
