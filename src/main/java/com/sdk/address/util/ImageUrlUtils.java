/*
 * Appends a fixed-mode resize query with the given width and height to an image URL, so width 100
 * and height 50 add a suffix ending ",w_100,h_50"; a null or empty URL returns "".
 */
package com.sdk.address.util;

import com.didi.sdk.util.StringUtils;

public class ImageUrlUtils {
    public static String buildResizeUrl(String originalUrl, int width, int height) {
        if (StringUtils.isEmpty(originalUrl)) {
            return "";
        }

        StringBuilder builder = new StringBuilder(originalUrl);
        builder.append("?x-s3-process=image/resize,m_fixed").append(",w_").append(width)
               .append(",h_").append(height);
        return builder.toString();
    }
}
