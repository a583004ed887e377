// Stand-in for the transport SDK's protobuf pack of an HTTP request: URL, method, header lines and body.
package diditransreq.pb;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ReqPack {
    public final String url;
    public final String method;
    public final List<String> header;
    public final ByteString body;

    private ReqPack(Builder builder) {
        url = builder.url;
        method = builder.method;
        header = builder.header == null ? Collections.<String>emptyList() : Collections.unmodifiableList(builder.header);
        body = builder.body;
    }

    public static final class Builder {
        private String url;
        private String method;
        private List<String> header;
        private ByteString body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder header(List<String> header) {
            this.header = header;
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        public ReqPack build() {
            return new ReqPack(this);
        }
    }
}
