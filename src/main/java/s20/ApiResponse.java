package s20;

import java.io.InputStream;

/**
 * <p>Http Interface for Result Get</p>
 *
 * <p>http请求结果获取接口</p>
 *
 * @param <T> Result Type typeof Result
 */
public interface ApiResponse<T> {

    /**
     * <p>Get Http Status Code</p>
     *
     * <p>获取响应状态码</p>
     *
     * @return status code 状态码
     * @throws Exception fail if there are errors
     */
    int getCode() throws Exception;

    /**
     * <p>Get Http Response Raw String</p>
     *
     * <p>获取响应原始文本</p>
     *
     * @param defaultValue default value 默认值
     * @return Raw String 请求的原始文本
     * @throws Exception fail if there are errors
     */
     String getBody(String defaultValue) throws Exception;

    /**
     * <p>Get Http Response Source Stream</p>
     *
     * <p>获取响应源数据流</p>
     *
     * @return {@link InputStream} 服务器数据流
     * @throws Exception fail if there are errors
     */
     InputStream getStream() throws Exception;

    /**
     * <p>Get Real Result Object Type T</p>
     *
     * <p>获取返回的响应类型</p>
     *
     * @return <T> Real Result Object
     * @throws Exception fail if there are errors
     */
     T getData() throws Exception;
}
