package wa;

import android.net.Uri;

/** A web resource request as the web container hands it to its clients. */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    java.util.Map<String, String> getRequestHeaders();
    default String getReferrer() { return null; }
    default session.WebSession getSession() { return null; }
    default java.util.Map<String, String> getResponseHeaders() { return null; }
    default Object getBody() { return null; }
    default boolean isRedirect() { return false; }
    default boolean hasGesture() { return false; }
}
