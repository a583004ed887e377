// Stand-in for the network SDK's HTTP client (an OkHttp fork): an HTTP request.
package didihttp;

public final class Request {
    private final String url;
    private final String method;
    private final Headers headers;
    private final RequestBody body;

    public Request(String url, String method, Headers headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    /** The URL; its toString is the full URL. */
    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Headers headers() {
        return headers;
    }

    public RequestBody body() {
        return body;
    }
}
