/*
 * Takes a URL string, pulls out its host and asks a single DNS server for that host's CNAME
 * through DnsQuestion, falling back to a fixed server when dnsServer is empty and giving back ""
 * whenever the input is empty, the URL fails to parse, the host is empty or the query finds
 * nothing.
 */
package j00;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class CnameResolver {

    /**
     * 传入URL，返回其域名的cname
     * @param domain 待解析的URL
     * @param dnsServer DNS服务器，多个时以逗号分隔
     * @return 获取不到则返回空字符串
     */
    public static String resolveCname(String domain, String dnsServer) {
        if (TextUtils.isEmpty(domain)) return "";
        if (TextUtils.isEmpty(dnsServer)) {
            // default dns
            dnsServer = "114.114.114.114";
        } else {
            // dns server contains more dns, return the first one
            if (dnsServer.contains(",")) {
                // With "a,b" only "a" is queried; no other server is tried.
                dnsServer = dnsServer.split(",")[0];
            }
        }

        try {
            URL url = new URL(domain);
            String host = url.getHost();

            if (!TextUtils.isEmpty(host)) {
                DnsQuestion dnsQuestion = new DnsQuestion(host, dnsServer);
                dnsQuestion.query();
                return dnsQuestion.getCname();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return "";
    }

}
