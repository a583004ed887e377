// Stand-in for the transport SDK's protobuf pack of an HTTP response: status, header lines and body.
package diditransreq.pb;

import java.util.List;

import okio.ByteString;

public final class TransHttpRsp {
    public final Integer sc;
    public final List<String> header;
    public final ByteString body;

    public TransHttpRsp(Integer sc, List<String> header, ByteString body) {
        this.sc = sc;
        this.header = header;
        this.body = body;
    }
}
