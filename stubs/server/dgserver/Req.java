// Part of the stand-in backend (see StandInServer).
package dgserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request: query and form parameters, multipart files, the raw body and the token's user. */
public class Req {

    /** An uploaded file. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final List<Part> files = new ArrayList<>();
    public final Map<String, String> headers = new HashMap<>();
    public final String body;
    /** The user behind the Authorization token, or null. */
    public final Db.User user;

    Req(HttpExchange exchange, Db db) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
            body = "";
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
        }
        user = db.userByToken(headers.get("authorization"));
    }

    /** A parameter, "" when absent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null || "null".equals(value) ? "" : value;
    }

    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part part : files) {
            if (part.name.equals(name)) {
                out.add(part);
            }
        }
        return out;
    }

    public Part file(String name) {
        List<Part> parts = files(name);
        return parts.isEmpty() ? null : parts.get(0);
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String section : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String head = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                files.add(new Part(name, filename, type, data));
            }
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
