/*
 * Percent-encodes and decodes strings by the rules of the JavaScript functions of the same names,
 * and sanitizes URLs or paths. The four public codec methods differ only in the set of characters
 * passed down: encode leaves ASCII letters, digits and that set as they are, while decode leaves
 * escapes of that set undecoded. decode walks the text, uses hexByte to read each %XX, groups the
 * bytes into one UTF-8 sequence by the lead byte, and copies anything invalid literally.
 */
package Aldaren.HTTP;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * URI编码、解码与过滤的辅助类，编码规则与JavaScript同名函数一致
 */
public class URIHelper {

    private static final String UNRESERVED = "-_.!~*'()";
    private static final String RESERVED = ";/?:@&=+$,#";

    public static String encodeURI(String uri) {
        return encode(uri, UNRESERVED + RESERVED);
    }

    public static String encodeURIComponent(String uri) {
        return encode(uri, UNRESERVED);
    }

    public static String decodeURI(String encodedURI) {
        return decode(encodedURI, RESERVED);
    }

    public static String decodeURIComponent(String encodedURI) {
        return decode(encodedURI, "");
    }

    /**
     * 字母、数字与keep中的字符保持原样，其余按UTF-8字节转为大写的%XX
     */
    private static String encode(String str, String keep) {
        if (str == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            i += Character.charCount(cp);
            // The cp < 128 test is needed because Character.isLetterOrDigit also accepts non-ASCII
            // letters, and those must still be encoded as UTF-8 bytes.
            if (cp < 128 && (Character.isLetterOrDigit(cp) || keep.indexOf(cp) != -1)) {
                sb.append((char) cp);
            } else {
                for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
                    // The & 0xFF turns the signed byte into 0..255, so é becomes %C3%A9 rather
                    // than a negative value.
                    sb.append('%').append(String.format("%02X", b & 0xFF));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 把%XX序列按UTF-8解码；不合法的序列保持原样，解码为keepEncoded中字符的转义也保持原样
     */
    private static String decode(String str, String keepEncoded) {
        if (str == null) return null;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            int lead = hexByte(str, i);
            // Length of the UTF-8 sequence from its lead byte: below 0x80 one byte, 0xC0..0xDF
            // two, 0xE0..0xEF three, 0xF0 and up four; a continuation byte 0x80..0xBF gives 0 and
            // is kept literally.
            int len = lead < 0 ? 0 : lead < 0x80 ? 1 : lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 0;
            String decoded = null;
            if (len > 0) {
                byte[] bytes = new byte[len];
                for (int k = 0; k < len && bytes != null; k++) {
                    // Each following byte must be another %XX exactly three characters on; '%E4%B8
                    // and' fails at the third byte.
                    int b = hexByte(str, i + 3 * k);
                    if (b < 0) bytes = null;
                    else bytes[k] = (byte) b;
                }
                try {
                    if (bytes != null)
                        decoded = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
                } catch (CharacterCodingException e) {
                    decoded = null;
                }
            }
            // Only single-byte results are checked against keepEncoded, since both RESERVED and
            // the empty set hold only ASCII; decodeURI therefore leaves %2F and %3F as they are.
            if (decoded == null || (len == 1 && keepEncoded.indexOf(decoded.charAt(0)) != -1)) {
                // On failure only the '%' is copied, and scanning resumes at the next character.
                sb.append(str.charAt(i));
                i++;
            } else {
                sb.append(decoded);
                i += 3 * len;
            }
        }
        return sb.toString();
    }

    /**
     * 位置i处的%XX的字节值，不是%XX时返回-1
     */
    private static int hexByte(String str, int i) {
        // Needs two characters after the '%', so a trailing '%4' gives -1.
        if (i + 2 >= str.length() || str.charAt(i) != '%') return -1;
        int hi = Character.digit(str.charAt(i + 1), 16);
        int lo = Character.digit(str.charAt(i + 2), 16);
        return hi < 0 || lo < 0 ? -1 : hi * 16 + lo;
    }

    /**
     * 过滤URL或路径：去掉控制字符、空白与 &lt; &gt; " ' `，\ 改为 /，合并重复的 /（scheme:// 除外），
     * 去掉 ../ ，javascript:、vbscript:、data: 地址返回空串
     */
    public static String filterURI(String uri) {
        if (uri == null) return null;
        StringBuilder sb = new StringBuilder();
        // Control and whitespace characters are removed everywhere, not only at the ends, so
        // 'java\tscript:' becomes 'javascript:' before the scheme check.
        for (char c : uri.trim().toCharArray()) {
            if (Character.isISOControl(c) || Character.isWhitespace(c) || "<>\"'`".indexOf(c) != -1) continue;
            sb.append(c == '\\' ? '/' : c);
        }
        String path = sb.toString();
        String lower = path.toLowerCase();
        if (lower.startsWith("javascript:") || lower.startsWith("vbscript:") || lower.startsWith("data:")) return "";
        String scheme = "";
        int schemeEnd = path.indexOf("://");
        // The scheme and its '://' are split off so the collapse of repeated slashes below leaves
        // that double slash alone.
        if (schemeEnd > 0 && path.substring(0, schemeEnd).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            scheme = path.substring(0, schemeEnd + 3);
            path = path.substring(schemeEnd + 3);
        }
        path = path.replaceAll("/{2,}", "/");
        // Repeated because a removal can form a new '../': '..././' becomes '../' and then ''.
        while (path.contains("../")) {
            path = path.replace("../", "");
        }
        return scheme + path;
    }
}
