// Part of the stand-in backend (see StandInServer): labour contracts (e-contracts rendered from the
// terms, paper contract photos, safety-education papers), supplementary agreements and the contract
// template.
package dgserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Contract endpoints and the contracts store (kept here, one per server). */
public class ContractApi {

    /** A contract: type 1 labour / 2 safety education, version 1 paper / 2 e-contract, state 1 pending / 2 effective / 3 void. */
    static class Contract {
        String contractNo;
        long teamId;
        long userId;
        int type;
        int version;
        int state;
        String title;
        String createTime;
        List<String> urls = new ArrayList<>();
        /** The terms of an e-contract, label to value, in reading order. */
        Map<String, String> terms = new LinkedHashMap<>();
        String signPic = "";
        String signedTime = "";
        String htmlUrl = "";
    }

    static class Supplement {
        String id;
        String contractId;
        int version;
        String titleName;
        String content;
        List<String> files = new ArrayList<>();
        String createTime;
    }

    private static final Map<Db, ContractApi> BY_DB = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String[][] TEMPLATE_FIELDS = {{"payCycle", "支付周期"}, {"payRatio", "支付比例"},
            {"settle", "结算日"}, {"payStandard", "工资标准"}, {"otherWeal", "其他福利"}, {"safeDesc", "安全说明"}};

    private final Db db;
    private final List<Contract> contracts = new ArrayList<>();
    private final List<Supplement> supplements = new ArrayList<>();
    /** Contract templates by id, and the id of each team leader's template. */
    private final Map<String, Map<String, String>> templates = new LinkedHashMap<>();
    private final Map<Long, String> templateOfOwner = new LinkedHashMap<>();
    /** The e-contract drafted under each redis key. */
    private final Map<String, String> redisPages = new LinkedHashMap<>();

    private ContractApi(Db db) {
        this.db = db;
    }

    /** The contracts store of a server. */
    static ContractApi of(Db db) {
        return BY_DB.get(db);
    }

    static void register(StandInServer s) {
        ContractApi api = new ContractApi(s.db);
        BY_DB.put(s.db, api);
        s.route("api/laborWord/open/laborContract/v1", api::laborContract);
        s.route("api/siteUserContract/uploadPaperContract/v1", api::uploadPaperContract);
        s.route("api/contract/contractUserList/v2", api::contractUserList);
        s.route("api/contract/getContractContent/v2", api::getContractContent);
        s.route("api/contract/open/saveRedisPage", api::saveRedisPage);
        s.route("api/contract/reSignContract/v2", api::reSignContract);
        s.route("api/contract/open/personSignerId", api::personSignerId);
        s.route("api/contractTemplate/addContractTemplate/v1", api::addContractTemplate);
        s.route("api/supplementContract/addSupplementContract/v1", api::addSupplementContract);
        s.route("api/supplementContract/getSupplementContract/v1", api::getSupplementContract);
    }

    // preview=1 renders the page only; preview=2 with the signature signs the worker's drafted e-contract
    // (or creates one). Both add the pay terms to the draft's.
    private Object laborContract(Req req) {
        Db.Team team = db.team(req.get("teamId"));
        Db.User user = db.user(req.get("userId"));
        if (team == null || user == null || db.member(req.get("teamId"), req.get("userId")) == null) {
            return Resp.fail("该人员不在班组中");
        }
        String start = date(req.get("startYear"), req.get("startMonth"), req.get("startDay"));
        String end = date(req.get("endYear"), req.get("endMonth"), req.get("endDay"));
        if (start == null || end == null) {
            return Resp.fail("请选择合同期限");
        }
        if (start.compareTo(end) > 0) {
            return Resp.fail("开始时间不能晚于结束时间");
        }
        Map<String, String> template = templates.getOrDefault(templateOfOwner.get(team.ownerUserId), Collections.emptyMap());
        Contract draft = draftOf(team.teamId, user.userId);
        Contract c = new Contract();
        c.terms.putAll(draft == null ? parties(team, user) : draft.terms);
        c.terms.put("合同期限", start + " 至 " + end);
        for (String[] field : TEMPLATE_FIELDS) {
            String value = req.get(field[0]).isEmpty() ? template.getOrDefault(field[0], "") : req.get(field[0]);
            c.terms.put(field[1], value);
        }
        c.terms.put("签订日期", Db.today());
        if (!"2".equals(req.get("preview"))) {
            c.title = "劳动合同(预览)";
            return Resp.ok(Resp.map("htmlUrl", db.saveFile("text/html; charset=utf-8", html(c))));
        }
        Req.Part signPic = req.file("signPic");
        if (blank(signPic)) {
            return Resp.fail("请先签名");
        }
        if (draft != null) {
            draft.terms.clear();
            draft.terms.putAll(c.terms);
            c = draft;
        } else {
            c.contractNo = newContractNo();
            contracts.add(c);
        }
        c.teamId = team.teamId;
        c.userId = user.userId;
        c.type = 1;
        c.version = 2;
        c.state = 2;
        c.title = "劳动合同";
        c.createTime = Db.now();
        c.signPic = db.saveFile(signPic);
        c.signedTime = c.createTime;
        render(c);
        return Resp.ok("签署成功", Resp.map("htmlUrl", c.htmlUrl, "contractNo", c.contractNo));
    }

    // type 1 adds a paper labour contract; type 2 replaces the member's safety-education papers.
    private Object uploadPaperContract(Req req) {
        String type = req.get("type").isEmpty() ? "1" : req.get("type");
        if (db.member(req.get("teamId"), req.get("userId")) == null) {
            return Resp.fail("该人员不在班组中");
        }
        List<Req.Part> files = req.files("file");
        if (files.isEmpty()) {
            return Resp.fail("2".equals(type) ? "请上传安全教育照片" : "请上传纸质合同照片");
        }
        Contract c = null;
        if ("2".equals(type)) {
            for (Contract old : contractsOf(Long.parseLong(req.get("teamId")), Long.parseLong(req.get("userId")), 2)) {
                c = old;
            }
        }
        if (c == null) {
            c = new Contract();
            c.contractNo = newContractNo();
            c.teamId = Long.parseLong(req.get("teamId"));
            c.userId = Long.parseLong(req.get("userId"));
            c.type = "2".equals(type) ? 2 : 1;
            c.title = c.type == 2 ? "安全教育" : "劳动合同";
            contracts.add(c);
        }
        c.version = 1;
        c.state = 2;
        c.createTime = Db.now();
        c.urls.clear();
        for (Req.Part file : files) {
            c.urls.add(db.saveFile(file));
        }
        return Resp.ok("上传成功", null);
    }

    // Members on site who have an effective contract of the type are signed; the others are not.
    private Object contractUserList(Req req) {
        int type = "2".equals(req.get("type")) ? 2 : 1;
        String keyWord = req.get("keyWord");
        List<Object> ok = new ArrayList<>();
        List<Object> not = new ArrayList<>();
        for (Db.Member m : db.members(req.get("teamId"))) {
            Db.User u = db.users.get(m.userId);
            if (m.dekFlag != 0 || u == null || !(u.userName.contains(keyWord) || u.userPhone.contains(keyWord)
                    || u.userIdCard.contains(keyWord))) {
                continue;
            }
            List<Contract> own = contractsOf(m.teamId, m.userId, type);
            Collections.reverse(own);
            boolean signed = false;
            List<Object> all = new ArrayList<>();
            List<Object> pending = new ArrayList<>();
            for (Contract c : own) {
                signed |= c.state == 2;
                List<Object> urls = new ArrayList<>();
                for (String url : c.urls) {
                    urls.add(Resp.map("url", url));
                }
                all.add(Resp.map("contractNo", c.contractNo, "contractTitle", c.title, "createTime", c.createTime,
                        "state", c.state, "version", c.version, "userIdCard", u.userIdCard, "urlList", urls));
                if (c.state == 1) {
                    pending.add(Resp.map("contractNo", c.contractNo));
                }
            }
            if (signed) {
                ok.add(Resp.map("userId", String.valueOf(u.userId), "userName", u.userName, "userPic", u.userPic,
                        "userIdCard", u.userIdCard, "teamId", String.valueOf(m.teamId), "list", all));
            } else {
                not.add(Resp.map("userId", String.valueOf(u.userId), "userName", u.userName, "userPic", u.userPic,
                        "userIdCard", u.userIdCard, "state", pending.isEmpty() ? 0 : 1, "list", pending));
            }
        }
        return Resp.ok(Resp.map("okSignNum", String.valueOf(ok.size()), "notSignNum", String.valueOf(not.size()),
                "okSignList", ok, "notSignList", not));
    }

    // The form prefill: the worker from the real-name record, the employer from the team.
    private Object getContractContent(Req req) {
        String userId = req.get("singUserId");
        Db.Team team = teamOf(req.get("siteId"), userId);
        Db.User user = db.user(userId);
        if (team == null || user == null) {
            return Resp.fail("该人员不在班组中");
        }
        if (!user.isRegister || user.userIdCard.isEmpty()) {
            return Resp.fail("该人员未实名认证,无权签约电子合同");
        }
        Db.User owner = db.users.get(team.ownerUserId);
        List<Object> units = new ArrayList<>();
        for (String unit : new String[]{team.laborCompanyName, team.bzName}) {
            if (!unit.isEmpty()) {
                units.add(Resp.map("companyName", unit, "legalPersonName", owner == null ? "" : owner.userName));
            }
        }
        return Resp.ok(Resp.map("userId", String.valueOf(user.userId), "userName", user.userName,
                "sex", user.userSex, "birth", user.userBirthdayCard, "idCard", user.userIdCard,
                "address", user.addrDetails, "teamId", String.valueOf(team.teamId),
                "termType", Resp.map("1", "固定期限", "2", "无固定期限"),
                "workSchedule", Resp.map("1", "标准工时制", "2", "综合计算工时工作制", "3", "不定时工作制"),
                "employUnit", Resp.map("yunServer", "www.contract-host.example", "list", units)));
    }

    // Keeps the filled form and drafts the worker's e-contract from it, pending signature.
    private Object saveRedisPage(Req req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(req.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Resp.fail("参数错误");
        }
        JsonObject form = obj(obj(body, "json"), "data");
        String teamId = str(form, "teamId");
        String userId = str(form, "userId");
        Db.Team team = db.team(teamId);
        Db.User user = db.user(userId);
        if (team == null || user == null || db.member(teamId, userId) == null) {
            return Resp.fail("该人员不在班组中");
        }
        String key = str(body, "redisKey").isEmpty() ? userId : str(body, "redisKey");
        Contract c = null;
        for (Contract old : contractsOf(team.teamId, user.userId, 1)) {
            if (old.version == 2 && old.state == 1) {
                c = old;
            }
        }
        if (c == null) {
            c = new Contract();
            c.contractNo = newContractNo();
            c.teamId = team.teamId;
            c.userId = user.userId;
            c.type = 1;
            c.version = 2;
            c.state = 1;
            c.title = "劳动合同";
            contracts.add(c);
        }
        c.createTime = Db.now();
        c.terms.clear();
        JsonObject unit = new JsonObject();
        JsonElement units = obj(form, "employUnit").get("list");
        if (units != null && units.isJsonArray() && units.getAsJsonArray().size() > 0) {
            unit = units.getAsJsonArray().get(0).getAsJsonObject();
        }
        c.terms.put("甲方(用人单位)", str(unit, "companyName"));
        c.terms.put("法定代表人", str(unit, "legalPersonName"));
        c.terms.put("甲方地址", str(form, "jiaAddress"));
        Map<String, String> parties = parties(team, user);
        parties.remove("甲方(用人单位)");
        parties.remove("负责人");
        c.terms.putAll(parties);
        c.terms.put("合同期限类型", "3".equals(str(form, "selectTermType")) ? "以完成工作任务为期限"
                : str(obj(form, "termType"), str(form, "selectTermType")));
        c.terms.put("合同期限", str(form, "contractStart") + " 至 " + str(form, "contractEnd"));
        c.terms.put("工作地点", str(form, "workAddress"));
        c.terms.put("工作内容", (str(form, "workContent") + " " + str(form, "workContentAnd")).trim());
        c.terms.put("工时制度", str(obj(form, "workSchedule"), str(form, "selectWorkSchedule")));
        c.terms.put("工资标准", str(form, "salaryStandard"));
        c.terms.put("工资发放日", str(form, "salaryDay"));
        c.terms.put("其他约定", str(form, "others"));
        c.terms.put("签订日期", str(form, "contractDate").isEmpty() ? Db.today() : str(form, "contractDate"));
        render(c);
        redisPages.put(key, c.contractNo);
        return Resp.ok("保存成功", Resp.map("redisKey", key, "contractNo", c.contractNo));
    }

    private Object reSignContract(Req req) {
        Contract c = find(req.get("contractNo"));
        if (c == null) {
            return Resp.fail("合同不存在");
        }
        if (c.version == 1) {
            return Resp.fail("纸质合同请重新上传");
        }
        c.state = 1;
        c.signPic = "";
        c.signedTime = "";
        render(c);
        return Resp.ok("已发起重新签署", null);
    }

    // The app sends the contract number or, from the contract lists, the worker's ID card number.
    private Object personSignerId(Req req) {
        String key = req.get("contractNo");
        Contract c = find(key);
        if (c != null) {
            return Resp.ok(signerId(c.userId));
        }
        for (Db.User u : db.users.values()) {
            if (!key.isEmpty() && key.equalsIgnoreCase(u.userIdCard)) {
                return Resp.ok(signerId(u.userId));
            }
        }
        return Resp.fail("合同不存在");
    }

    // The template of the leader's teams; its values fill the terms a contract leaves blank.
    private Object addContractTemplate(Req req) {
        String id = req.get("id");
        if (id.isEmpty() || !templates.containsKey(id)) {
            id = templateOfOwner.containsKey(req.user.userId) ? templateOfOwner.get(req.user.userId)
                    : String.valueOf(db.newId());
        }
        Map<String, String> template = new LinkedHashMap<>();
        for (String[] field : TEMPLATE_FIELDS) {
            template.put(field[0], req.get(field[0]));
        }
        template.put("userType", req.get("userType"));
        templates.put(id, template);
        templateOfOwner.put(req.user.userId, id);
        return Resp.ok("保存成功", Resp.map("id", id));
    }

    // version 1: photos of a signed paper agreement; version 2: title, content and the signature.
    private Object addSupplementContract(Req req) {
        Contract contract = find(req.get("contractId"));
        if (contract == null) {
            return Resp.fail("合同不存在");
        }
        int version = "2".equals(req.get("version")) ? 2 : 1;
        List<Req.Part> files = req.files("files");
        Supplement s = null;
        for (Supplement old : supplements) {
            if (old.id.equals(req.get("id"))) {
                s = old;
            }
        }
        if (version == 1 && files.isEmpty()) {
            return Resp.fail("请上传补充协议照片");
        }
        if (version == 2 && (req.get("titleName").isEmpty() || req.get("content").isEmpty())) {
            return Resp.fail(req.get("titleName").isEmpty() ? "请输入协议标题" : "请输入协议内容");
        }
        if (version == 2 && blank(files.isEmpty() ? null : files.get(0))) {
            return Resp.fail("请先签名");
        }
        if (s == null) {
            s = new Supplement();
            s.id = String.valueOf(db.newId());
            s.contractId = contract.contractNo;
            supplements.add(s);
        }
        s.version = version;
        s.createTime = Db.now();
        s.titleName = req.get("titleName").isEmpty() ? "补充协议" : req.get("titleName");
        s.content = req.get("content");
        s.files.clear();
        if (version == 1) {
            for (Req.Part file : files) {
                s.files.add(db.saveFile(file));
            }
        } else {
            Contract page = new Contract();
            page.title = s.titleName;
            page.terms.put("所属合同", contract.title + " " + contract.contractNo);
            Db.User u = db.users.get(contract.userId);
            page.terms.put("乙方", u == null ? "" : u.userName);
            page.terms.put("协议内容", s.content);
            page.terms.put("签订日期", Db.today());
            page.signPic = db.saveFile(files.get(0));
            page.signedTime = s.createTime;
            s.files.add(db.saveFile("text/html; charset=utf-8", html(page)));
        }
        return Resp.ok("提交成功", Resp.map("id", s.id));
    }

    private Object getSupplementContract(Req req) {
        List<Object> out = new ArrayList<>();
        for (Supplement s : supplements) {
            if (s.contractId.equals(req.get("contractId"))) {
                out.add(0, Resp.map("id", s.id, "contractId", s.contractId, "titleName", s.titleName,
                        "content", s.content, "createTime", s.createTime, "version", s.version,
                        "fileJson", new ArrayList<>(s.files)));
            }
        }
        return Resp.ok(out);
    }

    /** A contract by its number, or null. */
    Contract find(String contractNo) {
        for (Contract c : contracts) {
            if (c.contractNo.equals(contractNo)) {
                return c;
            }
        }
        return null;
    }

    /** The page of the e-contract drafted under a redis key, or null. */
    byte[] draftPage(String redisKey) {
        Contract c = find(redisPages.getOrDefault(redisKey, ""));
        return c == null ? null : html(c);
    }

    /** The worker's pending e-contract (drafted from the filled form), or null. */
    private Contract draftOf(long teamId, long userId) {
        Contract draft = null;
        for (Contract c : contractsOf(teamId, userId, 1)) {
            if (c.version == 2 && c.state == 1) {
                draft = c;
            }
        }
        return draft;
    }

    /** True when no signature image came, or it holds no dark stroke. */
    private static boolean blank(Req.Part signPic) {
        if (signPic == null || signPic.data.length == 0) {
            return true;
        }
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(signPic.data));
            if (img == null) {
                return false;
            }
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int rgb = img.getRGB(x, y);
                    if (((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3 < 128) {
                        return false;
                    }
                }
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    static String signerId(long userId) {
        return "SG" + userId;
    }

    /** Signs a pending e-contract through the contract host's page; returns null or the reason it can't. */
    String sign(String contractNo, String signerId) {
        Contract c = find(contractNo);
        if (c == null || c.version != 2) {
            return "合同不存在";
        }
        if (!signerId(c.userId).equals(signerId)) {
            return "签署人与合同不符";
        }
        if (c.state != 1) {
            return c.state == 2 ? "合同已签署" : "合同已作废";
        }
        c.state = 2;
        c.signedTime = Db.now();
        render(c);
        return null;
    }

    /** The contract's terms as HTML table rows (shared with the contract host's page). */
    static String rows(Map<String, String> terms) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : terms.entrySet()) {
            sb.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(esc(e.getValue())).append("</td></tr>");
        }
        return sb.toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void render(Contract c) {
        c.htmlUrl = db.saveFile("text/html; charset=utf-8", html(c));
        List<String> lines = new ArrayList<>();
        lines.add("合同编号: " + c.contractNo);
        for (Map.Entry<String, String> e : c.terms.entrySet()) {
            lines.add(e.getKey() + ": " + e.getValue());
        }
        lines.add("");
        Db.User u = db.users.get(c.userId);
        String name = u == null ? "" : u.userName;
        lines.add(c.state == 2 ? "乙方(签字): " + name + "  已于 " + c.signedTime + " 签署" : "乙方(签字): 待签署");
        c.urls.clear();
        c.urls.add(db.saveFile("application/pdf", pdf(c.title, lines)));
    }

    private static byte[] html(Contract c) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(esc(c.title)).append("</title><style>body{font-family:sans-serif;color:#222;padding:12px}"
                        + "td{padding:6px;border-bottom:1px solid #ddd;vertical-align:top}"
                        + "td:first-child{color:#666;white-space:nowrap}</style></head><body><h2>")
                .append(esc(c.title)).append("</h2>");
        if (c.contractNo != null) {
            sb.append("<p>合同编号: ").append(esc(c.contractNo)).append("</p>");
        }
        sb.append("<table>").append(rows(c.terms)).append("</table><p>乙方(签字): ");
        if (!c.signPic.isEmpty()) {
            sb.append("<br><img style=\"max-width:60%\" src=\"").append(esc(c.signPic)).append("\" alt=\"签名\"><br>")
                    .append(esc(c.signedTime));
        } else if (c.state == 2) {
            sb.append("已于 ").append(esc(c.signedTime)).append(" 电子签署");
        } else {
            sb.append("待签署");
        }
        return sb.append("</p></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page A4 PDF of the lines, in the standard Chinese font (STSong-Light, UCS-2 codes). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td 22 TL ").append(hex(title)).append(" Tj /F1 11 Tf T* 16 TL");
        int left = 46;
        for (String line : lines) {
            for (String part : wrap(line, 84)) {
                if (left-- > 0) {
                    text.append(" T* ").append(hex(part)).append(" Tj");
                }
            }
        }
        String content = text.append(" ET").toString();
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 7 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 6 0 R /DW 1000 >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static String hex(String s) {
        StringBuilder sb = new StringBuilder("<");
        for (char ch : s.toCharArray()) {
            sb.append(String.format("%04X", Character.isSurrogate(ch) ? (int) '?' : (int) ch));
        }
        return sb.append('>').toString();
    }

    /** Splits a line so that each part is at most width half-width columns (CJK counts two). */
    private static List<String> wrap(String line, int width) {
        List<String> out = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        int used = 0;
        for (char ch : line.toCharArray()) {
            int w = ch < 0x2E80 ? 1 : 2;
            if (used + w > width) {
                out.add(part.toString());
                part.setLength(0);
                used = 0;
            }
            part.append(ch);
            used += w;
        }
        out.add(part.toString());
        return out;
    }

    private Map<String, String> parties(Db.Team team, Db.User user) {
        Map<String, String> p = new LinkedHashMap<>();
        Db.User owner = db.users.get(team.ownerUserId);
        p.put("甲方(用人单位)", team.laborCompanyName.isEmpty() ? team.bzName : team.laborCompanyName);
        p.put("负责人", owner == null ? "" : owner.userName);
        p.put("班组", team.bzName);
        if (!team.siteName.isEmpty()) {
            p.put("工程项目", team.siteName);
        }
        p.put("乙方(劳动者)", user.userName);
        p.put("性别", user.userSex);
        p.put("身份证号", user.userIdCard);
        p.put("住址", user.addrDetails);
        p.put("联系电话", user.userPhone);
        return p;
    }

    private List<Contract> contractsOf(long teamId, long userId, int type) {
        List<Contract> out = new ArrayList<>();
        for (Contract c : contracts) {
            if (c.teamId == teamId && c.userId == userId && c.type == type) {
                out.add(c);
            }
        }
        return out;
    }

    /** The team by its id, or else the team bound to that site that has the user. */
    private Db.Team teamOf(String teamOrSiteId, String userId) {
        Db.Team team = db.team(teamOrSiteId);
        if (team != null) {
            return db.member(teamOrSiteId, userId) == null ? null : team;
        }
        for (Db.Team t : db.teams.values()) {
            if ((teamOrSiteId.isEmpty() || t.siteId.equals(teamOrSiteId)) && db.member(String.valueOf(t.teamId), userId) != null) {
                return t;
            }
        }
        return null;
    }

    private String newContractNo() {
        return "HT" + Db.today().replace("-", "") + db.newId();
    }

    private static String date(String y, String m, String d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(f.parse(y + "-" + m + "-" + d));
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
