/*
 * Lets a parser jump to absolute offsets in a byte array and read unsigned big-endian 8- and
 * 16-bit values.
 */
package j00;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 解析包装类
 */
public class ByteReader {
    public ByteBuffer buffer;

    public ByteReader(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    /**
     * An index past capacity makes position() throw IllegalArgumentException.
     */
    public void seek(int index) {
        ((Buffer) buffer).position(index);
        ((Buffer) buffer).limit(buffer.capacity());
    }

    public int position() {
        return buffer.position();
    }

    public int readUnsignedByte() {
        return buffer.get() & 0xFF;
    }

    public int readUnsignedShort() {
        return buffer.getShort() & 0xFFFF;
    }
}
