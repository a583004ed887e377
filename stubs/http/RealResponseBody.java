// Stand-in for the network SDK's HTTP client (an OkHttp fork): a response body over a source.
package http;

import didihttp.Headers;
import didihttp.ResponseBody;

import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    private final Headers headers;
    private final BufferedSource source;

    public RealResponseBody(Headers headers, BufferedSource source) {
        this.headers = headers;
        this.source = source;
    }

    public String contentType() {
        return headers.get("Content-Type");
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
