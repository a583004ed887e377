// Stand-in for the network SDK's HTTP client (an OkHttp fork): a response body read from a source.
package didihttp;

import java.io.IOException;

import okio.BufferedSource;

public abstract class ResponseBody {
    public abstract BufferedSource source();

    public final String string() throws IOException {
        return source().readUtf8();
    }
}
