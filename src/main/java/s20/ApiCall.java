package s20;

/**
 * <p>Interface for make http call</p>
 *
 * <p>通过http请求</p>
 */
public interface ApiCall<T> {

    /**
     * <p>Request by http</p>
     *
     * <p>执行http请求</p>
     * @return {@link ApiResponse}
     * @throws Exception fail if there are errors
     * @see ApiResponse
     */
    ApiResponse<T> execute() throws Exception;

    /**
     * <p>Set the header</p>
     *
     * <p>设置header</p>
     *
     * @param key Header Key
     * @param value Header Value
     * @throws Exception fail if there are errors
     */
    void addHeader(String key, String value) throws Exception;

    /**
     * <p>Get the header</p>
     *
     * <p>获取header</p>
     *
     * @param key Header Key
     * @return String Header Value
     * @throws Exception fail if there are errors
     */
    String getHeader(String key) throws Exception;

    /**
     * <p>Remove the header</p>
     *
     * <p>删除header</p>
     *
     * @param key Header Key
     * @throws Exception fail if there are errors
     */
    void removeHeader(String key) throws Exception;

    /**
     * <p>Get the request's URL</p>
     *
     * <p>获取当前请求的URL地址</p>
     *
     * @return String Http URL
     * @throws Exception fail if there are errors
     */
    String getUrl() throws Exception;
}
