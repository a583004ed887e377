// Stand-in for the network SDK's HTTP client (an OkHttp fork): a request body.
package didihttp;

import java.io.IOException;

import okio.BufferedSink;

public abstract class RequestBody {
    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static RequestBody create(final byte[] content) {
        return new RequestBody() {
            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }
}
