/*
 * A Wire protobuf message with a single string field, oid, under tag 1. ADAPTER encodes and
 * decodes it, and newBuilder and Builder.build convert between message and builder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/** The "order paid" push (Wire message): the paid order's id. */
public final class DriverMsgPayReq extends Message<DriverMsgPayReq, DriverMsgPayReq.Builder> {
    public static final ProtoAdapter<DriverMsgPayReq> ADAPTER = new Adapter();

    public final String oid;

    public DriverMsgPayReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        // Carries any unknown fields over, so a rebuilt message encodes them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            // oid stays null when the builder was never given one.
            return new DriverMsgPayReq(oid, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<DriverMsgPayReq> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, DriverMsgPayReq.class);
        }

        @Override
        public int encodedSize(DriverMsgPayReq value) {
            // Size of the tagged oid field (nothing when oid is null) plus the raw unknown-field
            // bytes, matching exactly what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.oid) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DriverMsgPayReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DriverMsgPayReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag 1 overwrites, so the
            // last oid wins, and all other tags are read past.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) builder.oid(ProtoAdapter.STRING.decode(reader));
                else reader.readUnknownField(tag);
            }
            reader.endMessageAndGetUnknownFields(token);
            return builder.build();
        }

        @Override
        public DriverMsgPayReq redact(DriverMsgPayReq value) {
            // Returns the message unchanged, so no field is removed by redaction.
            return value;
        }
    }
}
