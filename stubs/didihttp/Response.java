// Stand-in for the network SDK's HTTP client (an OkHttp fork): an HTTP response.
package didihttp;

public final class Response {
    private final Protocol protocol;
    private final Request request;
    private final int code;
    private final Headers headers;
    private final ResponseBody body;

    private Response(Builder builder) {
        protocol = builder.protocol;
        request = builder.request;
        code = builder.code;
        headers = builder.headers;
        body = builder.body;
    }

    public Protocol protocol() {
        return protocol;
    }

    public Request request() {
        return request;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }

    public static final class Builder {
        private Protocol protocol;
        private Request request;
        private int code = -1;
        private Headers headers = new Headers.Builder().build();
        private ResponseBody body;

        public Builder protocol(Protocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder request(Request request) {
            this.request = request;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder headers(Headers headers) {
            this.headers = headers;
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Response build() {
            if (request == null) throw new IllegalStateException("request == null");
            if (protocol == null) throw new IllegalStateException("protocol == null");
            if (code < 0) throw new IllegalStateException("code < 0: " + code);
            return new Response(this);
        }
    }
}
