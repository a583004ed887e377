// Stand-in for the track SDK's preference key helper: a key is the MD5 hex of its name.
package q40;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyUtil {
    private KeyUtil() {
    }

    public static String keyOf(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(name).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return name;
        }
    }
}
