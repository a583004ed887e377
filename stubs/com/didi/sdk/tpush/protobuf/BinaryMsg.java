// Stands for the push SDK's protobuf envelope of a binary push message (Wire): its type, payload
// and the sender's city.
package com.didi.sdk.tpush.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * No equals or hashCode is overridden, so two messages with the same fields compare unequal here,
 * unlike Wire's generated messages, which compare by their fields.
 */
public final class BinaryMsg extends Message<BinaryMsg, BinaryMsg.Builder> {
    public static final ProtoAdapter<BinaryMsg> ADAPTER = new Adapter();
    public static final Long DEFAULT_CITY_ID = 0L;

    public final Integer type;
    public final ByteString payload;
    public final Long city_id;
    public final String location_country;
    public final String location_cityid;

    public BinaryMsg(Integer type, ByteString payload, Long city_id, String location_country,
                     String location_cityid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.payload = payload;
        this.city_id = city_id;
        this.location_country = location_country;
        this.location_cityid = location_cityid;
    }

    @Override
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends Message.Builder<BinaryMsg, Builder> {
        public Integer type;
        public ByteString payload;
        public Long city_id;
        public String location_country;
        public String location_cityid;

        public Builder() {
        }

        public Builder(BinaryMsg message) {
            if (message == null) return;
            type = message.type;
            payload = message.payload;
            city_id = message.city_id;
            location_country = message.location_country;
            location_cityid = message.location_cityid;
            addUnknownFields(message.unknownFields());
        }

        public Builder type(Integer type) { this.type = type; return this; }
        public Builder payload(ByteString payload) { this.payload = payload; return this; }
        public Builder city_id(Long cityId) { this.city_id = cityId; return this; }
        public Builder location_country(String country) { this.location_country = country; return this; }
        public Builder location_cityid(String cityId) { this.location_cityid = cityId; return this; }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(type, payload, city_id, location_country, location_cityid, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<BinaryMsg> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BinaryMsg.class);
        }

        @Override
        public int encodedSize(BinaryMsg value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.payload)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.city_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.location_country)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.location_cityid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BinaryMsg value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.payload);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.city_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location_country);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location_cityid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BinaryMsg decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.payload(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.city_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.location_country(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.location_cityid(ProtoAdapter.STRING.decode(reader)); break;
                    default: reader.readUnknownField(tag);
                }
            }
            // The unknown fields this call returns are dropped, so a decoded message keeps none of
            // them, unlike a Wire-generated decoder, which adds them to the builder.
            reader.endMessageAndGetUnknownFields(token);
            return builder.build();
        }

        /**
         * Returns the same message with its unknown fields, unlike a Wire-generated redact, which
         * builds a copy with the unknown fields cleared.
         */
        @Override
        public BinaryMsg redact(BinaryMsg value) {
            return value;
        }
    }
}
