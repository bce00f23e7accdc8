// Part of the stand-in backend (see StandInServer): the outside hosts the app names. Baidu's OAuth
// token and its ID-card / bank-card OCR (which read the words an image carries in its text
// metadata: PNG tEXt/zTXt/iTXt chunks, or key=value lines in a JPEG comment), the IoT platform's
// project geofence and the contract host's contract and e-sign pages.
package dgserver;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.Inflater;

/** Outside hosts, served under /ext/<host>/<path>. */
public class ExternalApi {

    private static final String[] FRONT = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
    private static final String[] BACK = {"签发机关", "签发日期", "失效日期"};
    private static final String[] BANK = {"bank_card_number", "valid_date", "bank_card_type", "bank_name", "holder_name"};
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        Db db = s.db;

        // The feedback service the settings' feedback page opens: a form whose posts are kept.
        java.util.List<String> feedback = new java.util.ArrayList<>();
        s.external("support.qq.com/products/YOUR_PRODUCT_ID", req -> {
            if ("POST".equals(req.method) && !req.get("content").trim().isEmpty()) {
                feedback.add(req.get("content").trim());
                return Resp.html("<html><body><p>感谢您的反馈（共" + feedback.size() + "条）</p></body></html>");
            }
            return Resp.html("<html><body><form method=\"post\"><textarea name=\"content\"></textarea>"
                    + "<button type=\"submit\">提交反馈</button></form></body></html>");
        });

        s.external("aip.baidubce.com/oauth/2.0/token", req -> {
            if (!"client_credentials".equals(req.get("grant_type"))) {
                return Resp.map("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
            }
            // Any non-empty client_id and client_secret get a token here, and the secret is never
            // compared with anything, unlike Baidu's token endpoint, which returns invalid_client
            // for a key pair it has not issued.
            if (req.get("client_id").isEmpty() || req.get("client_secret").isEmpty()) {
                return Resp.map("error", "invalid_client", "error_description", "unknown client id");
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "") + "." + 2592000 + "."
                    + System.currentTimeMillis() / 1000 + "-" + Math.abs(req.get("client_id").hashCode());
            return Resp.map("refresh_token", "25." + UUID.randomUUID().toString().replace("-", ""),
                    "expires_in", 2592000, "scope", "public brain_all_scope brain_ocr_idcard brain_ocr_bankcard",
                    "access_token", token);
        });

        // This endpoint and the bank-card one below never read or check an access_token, whereas
        // Baidu's OCR service rejects a request whose token is missing, invalid or expired; so a
        // token from the endpoint above, or none at all, reaches the recognition step alike.
        s.external("aip.baidubce.com/rest/2.0/ocr/v1/idcard", req -> {
            String side = req.get("id_card_side");
            if (!"front".equals(side) && !"back".equals(side)) {
                return error(216100, "invalid param");
            }
            Map<String, String> words = imageText(req.get("image"));
            if (words == null) {
                return req.get("image").isEmpty() ? error(216101, "not enough param") : error(216201, "image format error");
            }
            String[] fields = "front".equals(side) ? FRONT : BACK;
            String[] other = "front".equals(side) ? BACK : FRONT;
            Map<String, Object> result = new LinkedHashMap<>();
            if (hasAny(words, fields)) {
                for (String field : fields) {
                    // Each field here carries only its words, while Baidu's ID-card result also
                    // gives a location box per field.
                    result.put(field, Resp.map("words", words.getOrDefault(field, "")));
                }
            }
            // direction is always 0 here, and idcard_number_type is 1 whenever the metadata holds
            // the number key, even an empty one; the stub never checks the number against the
            // birth date or sex as Baidu does.
            return Resp.map("log_id", logId(), "direction", 0,
                    "image_status", !result.isEmpty() ? "normal" : hasAny(words, other) ? "reversed_side" : "non_idcard",
                    "idcard_number_type", words.containsKey("公民身份号码") ? 1 : 0,
                    "words_result", result, "words_result_num", result.size());
        });

        s.external("aip.baidubce.com/rest/2.0/ocr/v1/bankcard", req -> {
            Map<String, String> words = imageText(req.get("image"));
            if (words == null) {
                return req.get("image").isEmpty() ? error(216101, "not enough param") : error(216201, "image format error");
            }
            String number = words.getOrDefault("bank_card_number", "");
            if (number.isEmpty()) {
                return error(216631, "recognize bank card error");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (String field : BANK) {
                result.put(field, words.getOrDefault(field, ""));
            }
            String type = words.getOrDefault("bank_card_type", "");
            result.put("bank_card_type", type.matches("[0-3]") ? Integer.parseInt(type) : 0);
            return Resp.map("log_id", logId(), "result", result);
        });

        // The fence of the project the site names; an unknown site (or none) has none switched on.
        s.external("iot-platform.example/iot/api/geofence/projectGeofence", req -> {
            if (TeamApi.siteOf(req.get("siteId"), "") == null) {
                return Resp.ok(Resp.map("isEnable", false, "enable", false, "effectiveTime", null, "expirationTime", null));
            }
            // WorkApi gives every team a fence (the app can't create one) and keeps no switch or
            // validity window for it, so a known site's fence is on, with no window.
            return Resp.ok(Resp.map("isEnable", true, "enable", true, "effectiveTime", null, "expirationTime", null));
        });

        // The e-contract drafted from the filled form, by the redis key it was saved under.
        s.external("www.contract-host.example/H5/contract/sign.html", req -> {
            byte[] page = ContractApi.of(db).draftPage(req.get("redisKey"));
            return page == null ? Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>合同不存在</p></body></html>")
                    : Resp.page("text/html; charset=utf-8", page);
        });

        s.external("www.contract-host.example/H5/contract/re-sign.html", req -> {
            ContractApi contracts = ContractApi.of(db);
            ContractApi.Contract c = contracts.find(req.get("contractId"));
            String status;
            if (c == null || c.version != 2) {
                status = "合同不存在";
            } else if (!ContractApi.signerId(c.userId).equals(req.get("signerId"))) {
                status = "签署人与合同不符";
            } else {
                status = c.state == 1 ? "请核对合同内容,确认后刷脸签署" : c.state == 2 ? "合同已签署" : "合同已作废";
            }
            boolean pending = c != null && c.state == 1 && status.startsWith("请");
            String query = "contractId=" + URLEncoder.encode(req.get("contractId"), StandardCharsets.UTF_8)
                    + "&signerId=" + URLEncoder.encode(req.get("signerId"), StandardCharsets.UTF_8);
            return Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>合同签署</title>"
                    + "<style>body{font-family:sans-serif;color:#222;padding:12px}td{padding:6px;border-bottom:1px solid #ddd;"
                    + "vertical-align:top}td:first-child{color:#666;white-space:nowrap}button{width:100%;padding:12px;"
                    + "margin-top:12px;font-size:16px;color:#fff;background:#3F7FE4;border:0;border-radius:4px}</style></head><body>"
                    + (c == null ? "" : "<h2>" + ContractApi.esc(c.title) + "</h2><p>合同编号: " + ContractApi.esc(c.contractNo)
                    + "</p><table>" + ContractApi.rows(c.terms) + "</table>")
                    + "<p id=\"msg\">" + ContractApi.esc(status) + "</p>"
                    + (pending ? "<button id=\"sign\" onclick=\"sign()\">刷脸签署</button>" : "")
                    + "<button onclick=\"send('back')\">返回</button><script>"
                    + "var q='" + query + "';"
                    + "function bridge(cb){if(window.WebViewJavascriptBridge){cb(WebViewJavascriptBridge)}else{"
                    + "document.addEventListener('WebViewJavascriptBridgeReady',function(){cb(WebViewJavascriptBridge)},false)}}"
                    + "function send(a){bridge(function(b){b.callHandler('submitFromWeb',a,function(){})})}"
                    + "function show(t){document.getElementById('msg').textContent=t}"
                    + "function sign(){show('请完成人脸核验');send('checkUser')}"
                    + "bridge(function(b){try{b.init(function(m,r){})}catch(e){}"
                    + "b.registerHandler('faceresult',function(d,respond){"
                    + "if(d!=='ok'){show('人脸核验未通过,请重试');respond('fail');return}"
                    + "var x=new XMLHttpRequest();x.open('POST','sign?'+q);x.onload=function(){var r=JSON.parse(x.responseText);"
                    + "show(r.msg);if(r.code==='200'){document.getElementById('sign').style.display='none'}};x.send();respond('ok')})});"
                    + "</script></body></html>");
        });

        // The page's sign action, after the app's face check passed.
        s.external("www.contract-host.example/H5/contract/sign", req -> {
            String why = ContractApi.of(db).sign(req.get("contractId"), req.get("signerId"));
            return why == null ? Resp.map("code", "200", "msg", "签署成功") : Resp.map("code", "500", "msg", why);
        });
    }

    /** The words a base64 JPEG/PNG carries, or null when it is no readable image. */
    private static Map<String, String> imageText(String image) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(image.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length > 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return pngText(data);
        }
        return data.length > 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8 ? jpegText(data) : null;
    }

    /** The text chunks of a PNG: tEXt (keyword, text), zTXt (compressed text) and iTXt. */
    static Map<String, String> pngText(byte[] png) {
        Map<String, String> out = new LinkedHashMap<>();
        int pos = 8;
        while (pos + 8 <= png.length) {
            int length = ByteBuffer.wrap(png, pos, 4).getInt();
            String type = new String(png, pos + 4, 4, StandardCharsets.ISO_8859_1);
            int start = pos + 8;
            int end = start + length;
            if (length < 0 || end > png.length || "IEND".equals(type)) {
                break;
            }
            int nul = indexOf(png, start, end);
            if (nul > start && ("tEXt".equals(type) || "zTXt".equals(type) || "iTXt".equals(type))) {
                String key = text(png, start, nul);
                byte[] value = null;
                if ("tEXt".equals(type)) {
                    value = java.util.Arrays.copyOfRange(png, nul + 1, end);
                } else if ("zTXt".equals(type)) {
                    value = inflate(java.util.Arrays.copyOfRange(png, nul + 2, end));
                } else if (nul + 3 <= end) {
                    int lang = indexOf(png, nul + 3, end);
                    int translated = lang < 0 ? -1 : indexOf(png, lang + 1, end);
                    if (translated >= 0) {
                        value = java.util.Arrays.copyOfRange(png, translated + 1, end);
                        value = png[nul + 1] == 1 ? inflate(value) : value;
                    }
                }
                if (value != null) {
                    out.put(key.trim(), text(value, 0, value.length).trim());
                }
            }
            pos = end + 4;
        }
        return out;
    }

    /** key=value lines of a JPEG's comment (COM) segments. */
    static Map<String, String> jpegText(byte[] jpg) {
        Map<String, String> out = new LinkedHashMap<>();
        int pos = 2;
        while (pos + 4 <= jpg.length && (jpg[pos] & 0xFF) == 0xFF) {
            int marker = jpg[pos + 1] & 0xFF;
            if (marker == 0xFF) {
                pos++;
                continue;
            }
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                pos += 2;
                continue;
            }
            int length = ((jpg[pos + 2] & 0xFF) << 8) | (jpg[pos + 3] & 0xFF);
            int end = Math.min(jpg.length, pos + 2 + length);
            if (marker == 0xFE) {
                for (String line : text(jpg, pos + 4, end).split("\r?\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        out.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
            }
            pos = pos + 2 + length;
        }
        return out;
    }

    private static int indexOf(byte[] b, int from, int to) {
        for (int i = from; i < to; i++) {
            if (b[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    /** UTF-8 when the bytes are valid UTF-8, Latin-1 otherwise. */
    private static String text(byte[] b, int from, int to) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b, from, to - from)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, from, to - from, StandardCharsets.ISO_8859_1);
        }
    }

    private static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static boolean hasAny(Map<String, String> words, String[] fields) {
        for (String field : fields) {
            if (!words.getOrDefault(field, "").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> error(int code, String msg) {
        return Resp.map("log_id", logId(), "error_code", code, "error_msg", msg);
    }

    private static long logId() {
        return Math.abs(RANDOM.nextLong() % 10_000_000_000_000_000L);
    }
}
