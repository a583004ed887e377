// Stand-in for the push SDK's DMC message: the message type and its parsed payload.
package dmcmessage;

public class DmcMessage<T> {
    public int msgType;
    public T data;

    public DmcMessage(int msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }
}
