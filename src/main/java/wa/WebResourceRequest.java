/*
 * Engine-neutral view of a resource request: URL, frame, method, headers, referrer, owning
 * session, response headers, body, and redirect and gesture flags.
 */
package wa;

import android.net.Uri;

/** A web resource request as the web container hands it to its clients. */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    java.util.Map<String, String> getRequestHeaders();

    String getReferrer();

    session.WebSession getSession();

    java.util.Map<String, String> getResponseHeaders();

    Object getBody();

    boolean isRedirect();

    boolean hasGesture();
}
