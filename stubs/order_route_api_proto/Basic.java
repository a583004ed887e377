// Stand-in for the route service's protobuf-generated basic messages (a point and a traffic
// section), encoded in the protobuf wire format with the Wire runtime.
package order_route_api_proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;

public final class Basic {
    private Basic() {
    }

    static void writeMessage(ProtoWriter w, int tag, byte[] message) throws IOException {
        if (message != null) ProtoAdapter.BYTES.encodeWithTag(w, tag, ByteString.of(message));
    }

    static byte[] readMessage(ProtoReader r) throws IOException {
        return ProtoAdapter.BYTES.decode(r).toByteArray();
    }

    interface FieldWriter {
        void write(ProtoWriter w) throws IOException;
    }

    /** Reads one field of the given tag; false when the tag is not a field of the message. */
    interface FieldReader {
        boolean read(int tag, ProtoReader r) throws IOException;
    }

    interface Parser<T> {
        T parse(byte[] data) throws IOException;
    }

    static byte[] encode(FieldWriter fields) {
        Buffer buf = new Buffer();
        try {
            fields.write(new ProtoWriter(buf));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return buf.readByteArray();
    }

    /** Reads each field of a message; unknown tags are skipped. */
    static void decode(byte[] data, FieldReader fields) throws IOException {
        ProtoReader r = new ProtoReader(new Buffer().write(data));
        long token = r.beginMessage();
        for (int tag; (tag = r.nextTag()) != -1; ) {
            if (!fields.read(tag, r)) r.skip();
        }
        r.endMessageAndGetUnknownFields(token);
    }

    /** A copy of a message through its bytes. */
    static <T> T copy(byte[] data, Parser<T> parser) {
        try {
            return parser.parse(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class DoublePoint {
        private double lat;
        private double lng;
        private String name = "";
        private String uid = "";
        private String chooseFlag = "";

        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public String getName() { return name; }
        public String getUID() { return uid; }
        public String getChooseFlag() { return chooseFlag; }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            // Every field is written, zeros and empty strings included, so a point with nothing
            // set still gives bytes; protobuf-java leaves unset fields out.
            return encode(w -> {
                ProtoAdapter.DOUBLE.encodeWithTag(w, 1, lat);
                ProtoAdapter.DOUBLE.encodeWithTag(w, 2, lng);
                ProtoAdapter.STRING.encodeWithTag(w, 3, name);
                ProtoAdapter.STRING.encodeWithTag(w, 4, uid);
                ProtoAdapter.STRING.encodeWithTag(w, 5, chooseFlag);
            });
        }

        public static DoublePoint parseFrom(byte[] data) throws IOException {
            DoublePoint p = new DoublePoint();
            decode(data, (tag, r) -> {
                switch (tag) {
                    case 1: p.lat = ProtoAdapter.DOUBLE.decode(r); return true;
                    case 2: p.lng = ProtoAdapter.DOUBLE.decode(r); return true;
                    case 3: p.name = ProtoAdapter.STRING.decode(r); return true;
                    case 4: p.uid = ProtoAdapter.STRING.decode(r); return true;
                    case 5: p.chooseFlag = ProtoAdapter.STRING.decode(r); return true;
                    default: return false;
                }
            });
            return p;
        }

        public static final class Builder {
            private final DoublePoint p = new DoublePoint();

            public Builder setLat(double v) { p.lat = v; return this; }
            public Builder setLng(double v) { p.lng = v; return this; }
            public Builder setName(String v) { p.name = nonNull(v); return this; }
            public Builder setUID(String v) { p.uid = nonNull(v); return this; }
            public Builder setChooseFlag(String v) { p.chooseFlag = nonNull(v); return this; }

            public DoublePoint build() {
                DoublePoint out = new DoublePoint();
                out.lat = p.lat; out.lng = p.lng; out.name = p.name; out.uid = p.uid; out.chooseFlag = p.chooseFlag;
                return out;
            }
        }
    }

    public static final class TrafficItem {
        private int status;
        private DoublePoint startPoint = new DoublePoint();
        private DoublePoint endPoint = new DoublePoint();
        private int startIndex;
        private int endIndex;

        public int getStatus() { return status; }
        public DoublePoint getStartPoint() { return startPoint; }
        public DoublePoint getEndPoint() { return endPoint; }
        public int getStartIndex() { return startIndex; }
        public int getEndIndex() { return endIndex; }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return encode(w -> {
                ProtoAdapter.INT32.encodeWithTag(w, 1, status);
                writeMessage(w, 2, startPoint.toByteArray());
                writeMessage(w, 3, endPoint.toByteArray());
                ProtoAdapter.INT32.encodeWithTag(w, 4, startIndex);
                ProtoAdapter.INT32.encodeWithTag(w, 5, endIndex);
            });
        }

        public static TrafficItem parseFrom(byte[] data) throws IOException {
            TrafficItem t = new TrafficItem();
            decode(data, (tag, r) -> {
                switch (tag) {
                    case 1: t.status = ProtoAdapter.INT32.decode(r); return true;
                    case 2: t.startPoint = DoublePoint.parseFrom(readMessage(r)); return true;
                    case 3: t.endPoint = DoublePoint.parseFrom(readMessage(r)); return true;
                    case 4: t.startIndex = ProtoAdapter.INT32.decode(r); return true;
                    case 5: t.endIndex = ProtoAdapter.INT32.decode(r); return true;
                    default: return false;
                }
            });
            return t;
        }

        public static final class Builder {
            private final TrafficItem t = new TrafficItem();

            public Builder setStatus(int v) { t.status = v; return this; }
            /**
             * A null point is accepted here and fails only when build encodes it; protobuf-java's
             * setter throws NullPointerException at once.
             */
            public Builder setStartPoint(DoublePoint v) { t.startPoint = v; return this; }
            public Builder setEndPoint(DoublePoint v) { t.endPoint = v; return this; }
            public Builder setStartIndex(int v) { t.startIndex = v; return this; }
            public Builder setEndIndex(int v) { t.endIndex = v; return this; }

            public TrafficItem build() {
                return copy(t.toByteArray(), TrafficItem::parseFrom);
            }
        }
    }

    static String nonNull(String v) {
        if (v == null) throw new NullPointerException();
        return v;
    }
}
