/*
 * Serializes the 4-byte question tail that follows the encoded name: query type then query class,
 * each as two big-endian bytes.
 */
package j00;

public class DnsQuestionTail {

    /**
     * 查询类型
     */
    public short qtype;

    /**
     * 查询类别
     */
    public short qclass;


    public DnsQuestionTail(short t, short c) {
        qtype = t;
        qclass = c;
    }

    public byte[] toBytes() {
        byte [] data = new byte[4];
        data[0] = (byte)(qtype>>8);
        data[1] = (byte)qtype;
        data[2] = (byte)(qclass>>8);
        data[3] = (byte)qclass;

        return data;
    }

}
