/*
 * Holds the 12-byte DNS message header: a random 16-bit ID, a flag word built bit by bit, and four
 * section counts, all serialized big-endian by toBytes.
 */
package j00;

import java.security.SecureRandom;
import java.util.Random;

/**
 * DNS消息报头
 *
 * 序号(ID)（16bits）：一个16位的标识号，用来标识一个DNS查询，这个查询ID来匹配查询和响应
 * 标志(flag)（16bits）：一组字段，代表报文设置的flag
 * 查询的问题数目(qdCount)（16bits）：整型数字，指名问题报文数目
 * 资源记录数目(anCount)（16bits）：整型数字，指名资源记录的数目
 * 授权资源记录数目(nsCount)（16bits）：整型数字，指名授权资源记录的数目
 * 额外资源记录数目(arCount)（16bits）：整型数字，指名额外资源记录的数目
 */
public class DnsHeader {

    /**
     * Indexes into records, matching the order in which toBytes writes the counts at offsets 4, 6,
     * 8 and 10.
     */
    final static short REQUEST_QUERY = 0;
    final static short RESPONE_ANSWER = 1;
    final static short AUTHRIOTY_RECORD = 2;
    final static short ADDITIONAL_RECORD = 3;

    // ID
    public short id;
    // Flag区标志
    public short flags;
    // 资源报文数(4)：问题数、回答数、授权记录数、附加记录数
    public short[] records;

    public static Random random = new SecureRandom();

    public DnsHeader() {
        reset();
    }

    /**
     * 重置头部
     */
    public final void reset() {
        records = new short[4];
        flags = 0;
        // nextInt(65536) covers the whole 16-bit range; values of 32768 and up become negative
        // shorts but still serialize to the same two bytes.
        this.id = (short) random.nextInt(65536);
    }

    /**
     * 设置某位标志位，pos从最高位算起
     */
    public static short setBit(short data, int pos, boolean val) {
        // pos counts from the most significant bit, so setBit(0, 7, true) sets bit 8 and gives
        // 0x0100.
        if (val) return (short) (data|(1<<(15-pos)));
        else return (short) (data&(~(1<<(15-pos))));
    }

    /**
     * 设置某位标志
     */
    public void setFlag(int pos) {
        flags = setBit(flags, pos, true);
    }

    /**
     * 设置报文数，statusIndex决定了哪个计数被设置，相对DNS报文各计数段偏移量
     */
    public void setRecord(short statusIndex, short p) {
        records[statusIndex] = p;
    }

    public byte[] toBytes() {
        byte[] data = new byte[12];

        data[0] = (byte)(id>>8);
        data[1] = (byte)id;
        data[2] = (byte)(flags>>8);
        data[3] = (byte)flags;

        int position = 4;
        // question, answer, authority, additional
        for (int i=0;i<4;i++) {
            data[position] = (byte)(records[i]>>8);
            data[position+1] = (byte)records[i];
            position+=2;
        }

        return data;
    }

}
