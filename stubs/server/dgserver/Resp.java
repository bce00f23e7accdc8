// Part of the stand-in backend (see StandInServer).
package dgserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's envelope: {"code":"200","userMsg":"...","data":...}. */
public class Resp {

    final String code;
    final String userMsg;
    final Object data;

    private Resp(String code, String userMsg, Object data) {
        this.code = code;
        this.userMsg = userMsg;
        this.data = data;
    }

    public static Resp ok(Object data) {
        return new Resp("200", "操作成功", data);
    }

    public static Resp ok(String userMsg, Object data) {
        return new Resp("200", userMsg, data);
    }

    public static Resp fail(String userMsg) {
        return new Resp("500", userMsg, null);
    }

    public static Resp fail(String code, String userMsg) {
        return new Resp(code, userMsg, null);
    }

    /** A JSON object built from key/value pairs, in order. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** A reply that is not JSON (an HTML page, a PDF). */
    public static Page page(String contentType, byte[] body) {
        return new Page(contentType, body);
    }

    public static Page html(String html) {
        return page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static class Page {
        final String contentType;
        final byte[] body;

        Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }
}
