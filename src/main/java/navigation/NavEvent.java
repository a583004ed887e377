package navigation;

/**
 * Plain holder for one event; fields are public and mutable, and the constructor checks nothing.
 */
public class NavEvent {
    /**
     * 事件类型
     */
    public String type;

    /**
     * 事件的具体描述
     */
    public String description;

    /**
     * 事件的错误码
     */
    public int code;

    /**
     * 构造器，便于创建对象
     *
     * @param type        事件类型
     * @param description 事件描述
     * @param code        错误码
     */
    public NavEvent(String type, String description, int code) {
        this.type = type;
        this.description = description;
        this.code = code;
    }
}
