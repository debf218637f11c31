/*
 * Escapes the five HTML-special characters and reverses that escaping. HtmlDecode scans left to
 * right and, at each '&', hands the text up to the next ';' to decodeEntity, which knows four
 * named entities and decimal or hex numeric ones; whatever it rejects is copied literally one
 * character at a time. Both public methods pass null through.
 */
package Aldaren.HTTP;

/**
 * HTML转义辅助类
 */
public class HtmlHelper {

    /**
     * 将 &amp; &lt; &gt; &quot; ' 转义为HTML实体，null返回null
     */
    public static String HtmlEncode(String htmlstr) {
        if (htmlstr == null) return null;
        // '&' must be replaced first, or the '&' inside entities added by the later replacements
        // would be escaped again, turning '<' into '&amp;lt;'.
        return htmlstr.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * HtmlEncode的逆操作，另外还原 &#NNN; 与 &#xHH; 数字实体；&amp; 最后还原，未知实体保持原样
     */
    public static String HtmlDecode(String encodedStr) {
        if (encodedStr == null) return null;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < encodedStr.length()) {
            char c = encodedStr.charAt(i);
            int end = c == '&' ? encodedStr.indexOf(';', i) : -1;
            String decoded = end == -1 ? null : decodeEntity(encodedStr.substring(i + 1, end));
            if (decoded == null) {
                sb.append(c);
                i++;
            } else {
                sb.append(decoded);
                // Jumping past the ';' means decoded text is never rescanned, so '&amp;lt;' yields
                // '&lt;' and not '<'.
                i = end + 1;
            }
        }
        return sb.toString();
    }

    /**
     * 实体名（不含 &amp; 与 ;）转为字符，不认识的返回null
     */
    private static String decodeEntity(String name) {
        if (name.equals("lt")) return "<";
        if (name.equals("gt")) return ">";
        if (name.equals("quot")) return "\"";
        if (name.equals("amp")) return "&";
        if (name.length() < 2 || name.charAt(0) != '#') return null;
        try {
            boolean hex = name.charAt(1) == 'x' || name.charAt(1) == 'X';
            String digits = name.substring(hex ? 2 : 1);
            // Rejects the signs Integer.parseInt would accept; bad digits and code points
            // Character.toChars refuses throw and land in the catch.
            if (digits.isEmpty() || digits.charAt(0) == '+' || digits.charAt(0) == '-') return null;
            return new String(Character.toChars(Integer.parseInt(digits, hex ? 16 : 10)));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
