/*
 * Sends one CNAME query for host over UDP to port 53 of dnsServer and stores the canonical name
 * from the reply in cname. buildQuery joins the header, the encoded name and a DnsQuestionTail
 * through concat; query then requires a matching ID, a nonzero answer count and a zero response
 * code before reading the first answer at fixed offsets and handing the joined labels to
 * parseName. Any failure or timeout leaves cname as "", which getCname returns.
 */
package j00;

import app.stats.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * DNS问题类
 */
public class DnsQuestion {

    /**
     * 域名
     */
    public String host;

    /**
     * DNS服务器
     */
    public String dnsServer;

    /**
     * DNS回答
     */
    public String cname = "";

    /**
     * 接收回包的超时（毫秒），超时后cname保持为空
     */
    public int timeoutMs = 5000;

    public DnsQuestion(String host, String dnsServer) {
        this.host = host;
        this.dnsServer = dnsServer;
    }

    /**
     * Joins the arrays in argument order into one new array sized to their summed length.
     */
    public static byte[] concat(byte[]... dataArrArr) {
        //计算字节长度
        int size = 0;
        for (int i = 0; i < dataArrArr.length; i++) {
            size += dataArrArr[i].length;
        }

        //开辟一片内存
        byte[] dataArr = new byte[size];

        //拷贝字节到内存中
        int index = 0;
        for (int j = 0; j < dataArrArr.length; j++) {
            byte[] data = dataArrArr[j];
            System.arraycopy(data, 0, dataArr, index, data.length);
            index += data.length;
        }

        return dataArr;
    }

    /**
     * 解析查询名字
     */
    public final void parseName(String hostName) {
        char[] chars = hostName.toCharArray();
        String name = "";

        int i = 0;
        // Reads length-prefixed labels: each count char is followed by that many text chars, and a
        // dot is added unless the end is reached, so "\3foo\3bar" becomes "foo.bar".
        while(i < chars.length) {
            //获取单元长度
            int c = chars[i++];
            //截取单元长度个字符
            int f = i + c;
            for(;i<f;i++) {
                name += chars[i];
            }
            //如果不是最后一个单位，添加"."
            if(i != chars.length) {
                name += ".";
            }
        }

        //domain
        cname = name;
    }

    /**
     * 执行DNS请求
     */
    public void query() {
        DatagramSocket socket = null;
        try {
            //主机字符串长度
            int hostLength = host.length();
            //acquire request message
            byte[] requestDatagram = buildQuery(host, TypeCNAME);
            //创建一个Socket来发送和接收UDP包
            socket = new DatagramSocket();
            // receive waits at most timeoutMs; on expiry SocketTimeoutException reaches the catch
            // below.
            socket.setSoTimeout(timeoutMs);
            //创建udp发送包
            DatagramPacket datagramPacket = new DatagramPacket(requestDatagram, requestDatagram.length, new InetSocketAddress(dnsServer, SERVER_PORT));
            //发送包
            socket.send(datagramPacket);

            //初始化acquire payload
            byte[] rp= new byte[BUFFER_SIZE];
            DatagramPacket replyDatagram = new DatagramPacket(rp, rp.length);
            //从服务器获取回包
            socket.receive(replyDatagram);

            //acquire response message
            byte[] responseDatagram = replyDatagram.getData();

            if(responseDatagram == null) {
                return ;
            }

            //解析数据包
            ByteReader reader = new ByteReader(responseDatagram);
            //校验响应ID与请求ID一致
            int requestId = ((requestDatagram[0] & 0xFF) << 8) | (requestDatagram[1] & 0xFF);
            // The request's random ID, rebuilt from its first two bytes, must equal bytes 0-1 of
            // the reply, else the reply is ignored.
            reader.seek(0);
            if (reader.readUnsignedShort() != requestId) {
                return;
            }
            //获得Flag
            reader.seek(2);
            int flag = reader.readUnsignedShort();

            reader.seek(6);
            int anwserCount = reader.readUnsignedShort();
            if(anwserCount == 0) {
                return;
            }

            //错误判断
            if(getRcode(flag) != 0) return;

            //跳过域名
            reader.seek(12+hostLength+16);

            //数据长度
            int len = reader.readUnsignedShort();

            //CNAME数据
            byte[] data = new byte[len];
            // The question ends at 12 + (hostLength + 2) + 4; if the answer name is a 2-byte
            // pointer, it and the type, class and TTL fields add 10, so RDLENGTH is at
            // 12+hostLength+16 and RDATA at 12+hostLength+18. For a 4-char host: RDLENGTH at 32,
            // RDATA at 34.
            System.arraycopy(responseDatagram, 12 + hostLength + 18, data, 0, len);

            byte f = data[data.length-2];
            byte s = data[data.length-1];
            // RDATA is expected to end in a two-byte pointer starting with 0xC0; only its last
            // byte s is used, as an absolute offset into the reply.
            boolean isDomain = f == (byte) 0xC0;

            // When RDATA ends in a 0xC0 pointer, the labels found at offset s (up to the ending zero)
            // are appended after the inline labels. Without a pointer, cname stays "".
            if(isDomain){
                reader.seek(s);
                int cl;
                while((cl = reader.readUnsignedByte()) != 0) reader.seek(reader.position()+cl);
                // sl excludes the zero, so the joined name carries no terminator into parseName.
                int sl = reader.position()-1-s;
                byte [] temp = new byte[data.length-2+sl];
                System.arraycopy(data, 0, temp,0,data.length-2);
                System.arraycopy(responseDatagram, s, temp, data.length-2, sl);
                String name = new String(temp);
                parseName(name);
            }

        } catch (Exception e) {
            // Every exception, timeouts and out-of-range reads included, is only logged; cname is
            // left as it was.
            DebugLog.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * 创建请求查询信息
     */
    public final byte[] buildQuery(String query_hostname, short type) {
        // The header carries a fresh random ID, flag bits 6 and 7 counted from the top (together
        // 0x0300) and a question count of 1.
        byte[][] buf = new byte[3][];
        //组装dns报文头部
        DnsHeader header = new DnsHeader();
        //tc
        header.setFlag(6);
        //rd
        header.setFlag(7);
        header.setRecord(DnsHeader.REQUEST_QUERY, (short)1);
        header.setRecord(DnsHeader.RESPONE_ANSWER, (short)0);
        header.setRecord(DnsHeader.ADDITIONAL_RECORD, (short)0);
        header.setRecord(DnsHeader.AUTHRIOTY_RECORD, (short)0);
        //组装DNS	查询信息
        DnsQuestionTail tail = new DnsQuestionTail(type, (short)Class_INTERNET);
        //query host
        byte[] qname = encodeName(query_hostname).getBytes();

        buf[0] = header.toBytes();
        // For an ASCII host qname is host.length() + 2 bytes, the size query's fixed reply offsets
        // assume.
        buf[1] = qname;
        buf[2] = tail.toBytes();

        return concat(buf);
    }

    public String getCname() {
        return cname;
    }

    /**
     * 编码域名
     */
    public final String encodeName(String name) {
        // Appending a dot lets every label, the last one too, be flushed at a dot as its length
        // then its chars; "ab.cd" becomes "\2ab\2cd\0", two chars longer than the input.
        char[] result = new char[name.length()+2];
        char[] nl = (name+".").toCharArray();

        int n = 0;
        int start = 0;
        for (int i = 0; i < nl.length; i++) {
            if(nl[i] == '.') {
                //填入单元长度
                result[n++] = (char)(i-start);
                //拷贝单元字符
                while(start < i) {
                    result[n++] = nl[start++];
                }
                start++;
            }
        }

        result[n] = 0;
        return String.valueOf(result);
    }

    /**
     * 从Flag中提取出响应码
     */
    public final int getRcode(int flag) {
        // The response code is the flag word's low four bits; query goes on only when it is 0,
        // meaning no error.
        return flag & 0x000F;
    }


    // ****************************** 消息类型宏定义 ********************************
    final static int SERVER_PORT = 0x0035;

    final static short TypeCNAME =      0x5;

    final static int Class_INTERNET = 1;

    final static int BUFFER_SIZE = 100;

}
