// Part of the stand-in backend (see StandInServer): teams, members, sites, work types, bank cards,
// certificates, complaints, appraisals and training records.
package dgserver;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Team, member, site, work-type, bank-card, certificate, complaint, appraisal and training endpoints. */
public class TeamApi {

    static final String[][] WORK_TYPES = {{"1", "普工"}, {"2", "钢筋工"}, {"3", "木工"}, {"4", "混凝土工"},
            {"5", "架子工"}, {"6", "砌筑工"}, {"7", "抹灰工"}, {"8", "电工"}, {"9", "电焊工"}, {"10", "水暖工"},
            {"11", "油漆工"}, {"12", "防水工"}, {"13", "塔吊司机"}, {"14", "信号工"}, {"15", "机械操作工"}};
    /** bankId, bankName, card colour. */
    static final String[][] BANKS = {{"1", "中国工商银行", "#C7162E"}, {"2", "中国农业银行", "#00936E"},
            {"3", "中国银行", "#B81C22"}, {"4", "中国建设银行", "#0066B3"}, {"5", "交通银行", "#1D2088"},
            {"6", "中国邮政储蓄银行", "#00783A"}, {"7", "招商银行", "#C9151E"}, {"8", "中信银行", "#D6001C"},
            {"9", "中国民生银行", "#00A0E9"}, {"10", "兴业银行", "#004A98"}, {"11", "浦发银行", "#0A3A84"},
            {"12", "农村信用社", "#1E8B3E"}};
    /** The sites a team can bind to (their QR codes carry siteId and laborCompanyId): siteId, siteName, laborCompanyId, laborCompanyName. */
    static final String[][] SITES = {{"9001", "城南安置房一期项目", "501", "建安劳务有限公司"},
            {"9002", "滨江商业综合体项目", "502", "宏达建筑劳务有限公司"}};
    static final String[][] PAPER_LEVELS = {{"1", "初级"}, {"2", "中级"}, {"3", "高级"}, {"4", "技师"}, {"5", "高级技师"}};
    static final String[][] PAPER_STATES = {{"1", "有效"}, {"2", "已过期"}, {"3", "已吊销"}};
    static final String[][] COMPLAIN_REASONS = {{"1", "无故旷工"}, {"2", "消极怠工"}, {"3", "违反安全规定"},
            {"4", "不服从管理"}, {"5", "其他"}};
    static final String[][] TRAIN_TYPES = {{"003001", "安全教育"}, {"003002", "入场教育"}, {"003003", "退场教育"},
            {"003004", "技能培训"}};
    static final String[] PAY_WAY_NAMES = {"", "点工", "包工", "月薪"};

    private static class CallLog {
        long teamId;
        long userId;
        String dateTime;
    }

    private static class UserBank {
        long ubId;
        long userId;
        String bankId = "";
        String bankName = "";
        String bankCard = "";
        String bankAddress = "";
    }

    private static class Paper {
        long id;
        long userId;
        String childId;
        String firstDate;
        String endDate;
        String paperName;
        String licenceOrg;
        String paperNumber;
        String paperLeve;
        String paperState;
        List<String> files = new ArrayList<>();
    }

    private static class Complaint {
        long id;
        long teamId;
        long complainUserId;
        int complainReason;
        String complainRemark;
        int auditState = 1;
        String createTime;
        List<String> pics = new ArrayList<>();
    }

    private static class Appraisal {
        long id;
        long teamId;
        long userId;
        float starNumber;
        String comment;
    }

    private static class Train {
        long id;
        long ownerUserId;
        String name;
        String hours;
        String trainDate;
        String detail;
        String siteId;
        String type;
        List<String> files = new ArrayList<>();
    }

    private final Db db;
    private final List<CallLog> calls = new ArrayList<>();
    private final List<UserBank> banks = new ArrayList<>();
    private final List<Paper> papers = new ArrayList<>();
    private final List<Complaint> complaints = new ArrayList<>();
    private final List<Appraisal> appraisals = new ArrayList<>();
    private final List<Train> trains = new ArrayList<>();

    private TeamApi(Db db) {
        this.db = db;
    }

    static void register(StandInServer s) {
        TeamApi api = new TeamApi(s.db);
        s.route("api/teamUser/getTeamList/v1", api::getTeamList);
        s.route("api/teamUser/addTeamUser/v1", api::addTeamUser);
        s.route("api/teamUser/searchUser/v1", api::searchUser);
        s.route("api/teamUser/addTeamSiteUser/v1", api::addTeamSiteUser);
        s.route("api/teamUser/getTeamUserList/v1", api::getTeamUserList);
        s.route("api/teamUser/getTeamSiteUser/v1", api::getTeamSiteUser);
        s.route("api/teamUser/callUp/v1", api::callUp);
        s.route("api/teamUser/getCallUpPage/v1", api::getCallUpPage);
        s.route("api/teamUser/teamUserUpdateList/v1", api::teamUserUpdateList);
        s.route("api/siteUser/getWorkerExitList/v1", api::getWorkerExitList);
        s.route("api/siteUser/updateSiteWork/v1", api::updateSiteWork);
        s.route("api/siteUser/open/teamBindInfoVo/v1", api::teamBindInfoVo);
        s.route("api/siteUser/open/teamBindSite/v1", api::teamBindSite);
        s.route("api/adminUser/getSiteWork/v1", req -> {
            List<Object> out = new ArrayList<>();
            for (String[] site : SITES) {
                out.add(site(site));
            }
            return Resp.ok(out);
        });
        s.route("api/type/open/getType/v1", req -> Resp.ok(dict(WORK_TYPES, "id", "name")));
        s.route("api/bankInfo/open/getBanks/v1", req -> Resp.ok(dict(BANKS, "bankId", "bankName")));
        s.route("api/userBank/getUserBankList/v1", api::getUserBankList);
        s.route("api/userBank/addUserBank/v1", api::addUserBank);
        s.route("api/userBank/editUserBank/v1", api::editUserBank);
        s.route("api/userBank/setPayCard/v1", api::setPayCard);
        s.route("api/dictionary/open/getPersonneKill", req -> dict(PAPER_LEVELS, "code", "desc"));
        s.route("api/dictionary/open/getQualifCertifStatus", req -> dict(PAPER_STATES, "code", "desc"));
        s.route("api/userPaper/addPaper/v1", api::addPaper);
        s.route("api/userPaper/getPaperManageList/v1", api::getPaperManageList);
        s.route("api/userPaper/getUserPaper/v1", api::getUserPaper);
        s.route("api/teamComplain/open/getTeamComplainReason/v1", req -> dict(COMPLAIN_REASONS, "index", "desc"));
        s.route("api/teamComplain/addTeamComplain/v1", api::addTeamComplain);
        s.route("api/teamComplain/pageTeamComplain/v1", api::pageTeamComplain);
        s.route("api/teamAppraise/addAppraise/v1", api::addAppraise);
        s.route("api/teamAppraise/getTeamAppraise/v1", api::getTeamAppraise);
        s.route("api/trainRecord/list", api::trainList);
        s.route("api/trainRecord/upsert", api::trainUpsert);
        s.route("api/trainRecord/delete", api::trainDelete);
    }

    // ---- teams and members

    private Object getTeamList(Req req) {
        List<Object> out = new ArrayList<>();
        for (Db.Team t : db.teams.values()) {
            if (t.ownerUserId == req.user.userId) {
                out.add(Resp.map("teamId", String.valueOf(t.teamId), "bzName", t.bzName, "siteId", t.siteId,
                        "siteName", t.siteName, "isChecked", false));
            }
        }
        return Resp.ok(out);
    }

    private Object addTeamUser(Req req) {
        String name = req.get("bzName").trim();
        if (name.isEmpty()) {
            return Resp.fail("请输入班组名称");
        }
        Db.Team team = null;
        if (!req.get("id").isEmpty()) {
            team = db.team(req.get("id"));
            if (team == null || team.ownerUserId != req.user.userId) {
                return Resp.fail("班组不存在");
            }
        }
        for (Db.Team t : db.teams.values()) {
            if (t != team && t.ownerUserId == req.user.userId && t.bzName.equals(name)) {
                return Resp.fail("班组名称已存在");
            }
        }
        boolean created = team == null;
        if (created) {
            team = new Db.Team();
            team.teamId = db.newId();
            team.ownerUserId = req.user.userId;
            db.teams.put(team.teamId, team);
        }
        team.bzName = name;
        return Resp.ok(created ? "班组创建成功" : "班组修改成功", Resp.map("id", String.valueOf(team.teamId)));
    }

    private Object searchUser(Req req) {
        String key = req.get("keyWord").trim();
        List<Object> out = new ArrayList<>();
        if (key.isEmpty()) {
            return Resp.ok(out);
        }
        for (Db.User u : db.users.values()) {
            if (u.isRegister && matches(u, key)) {
                out.add(Resp.map("userId", String.valueOf(u.userId), "userName", u.userName,
                        "userPhone", u.userPhone, "userPic", u.userPic));
            }
        }
        return Resp.ok(out);
    }

    /** Adds the user to the team (or back, or with a new work type), optionally with a payroll card. */
    private Object addTeamSiteUser(Req req) {
        Db.Team team = db.team(req.get("teamId"));
        Db.User user = db.user(req.get("userId"));
        if (team == null) {
            return Resp.fail("班组不存在");
        }
        if (user == null) {
            return Resp.fail("用户不存在");
        }
        String typeId = req.get("workTypeId");
        String typeName = name(WORK_TYPES, typeId);
        if (!typeId.isEmpty() && typeName == null) {
            return Resp.fail("工种不存在");
        }
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        boolean added = m == null;
        if (added) {
            if (typeId.isEmpty()) {
                return Resp.fail("请选择工种");
            }
            m = new Db.Member();
            m.teamId = team.teamId;
            m.userId = user.userId;
            m.joinTime = Db.now();
            db.members.add(m);
            WorkApi.joined(db, m);
        } else if (m.dekFlag == 1) {
            m.dekFlag = 0;
            m.departureTime = "";
            m.joinTime = Db.now();
        }
        if (!typeId.isEmpty()) {
            m.workTypeId = typeId;
            m.workTypeName = typeName;
        }
        m.updateTime = Db.now();
        String card = req.get("bankCard").replace(" ", "");
        if (!card.isEmpty()) {
            UserBank b = bankByCard(user.userId, card);
            if (b == null) {
                b = newBank(user.userId, card);
            }
            setBank(b, req.get("bankId"), req.get("bankId"), req.get("bankAddre"));
            payCard(m, b);
        }
        return Resp.ok(added ? "添加成功" : "保存成功", null);
    }

    private Object getTeamUserList(Req req) {
        String key = req.get("keyWord").trim();
        TreeMap<String, List<Map<String, Object>>> groups = new TreeMap<>((a, b) ->
                a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
        int total = 0;
        for (Db.Member m : db.members(req.get("teamId"))) {
            Db.User u = db.users.get(m.userId);
            if (m.dekFlag != 0 || u == null || !matches(u, key)) {
                continue;
            }
            String py = initial(u.userName);
            groups.computeIfAbsent(py, k -> new ArrayList<>()).add(Resp.map("userId", String.valueOf(u.userId),
                    "teamId", String.valueOf(m.teamId), "userName", u.userName, "userPhone", u.userPhone,
                    "userPic", u.userPic, "workTypeName", m.workTypeName, "py", py, "payWays", payWays(m)));
            total++;
        }
        List<Object> userList = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
            e.getValue().sort(Comparator.comparing(item -> (String) item.get("userName")));
            userList.add(Resp.map("py", e.getKey(), "list", e.getValue()));
        }
        return Resp.ok(Resp.map("totalNum", String.valueOf(total), "userList", userList));
    }

    private Object getTeamSiteUser(Req req) {
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        Db.User u = m == null ? null : db.users.get(m.userId);
        if (u == null) {
            return Resp.fail("该人员不在班组中");
        }
        StringBuilder text = new StringBuilder();
        for (int way : m.payWays) {
            text.append(text.length() == 0 ? "" : ";").append(PAY_WAY_NAMES[way]);
        }
        return Resp.ok(Resp.map("teamId", String.valueOf(m.teamId), "userId", String.valueOf(u.userId),
                "userName", u.userName, "userPhone", u.userPhone, "userPic", u.userPic,
                "workTypeId", m.workTypeId, "workTypeName", m.workTypeName, "payWayText", text.toString(),
                "isBindBank", !m.ubId.isEmpty(), "dekFlag", m.dekFlag, "userAddres", u.addrDetails));
    }

    private Object callUp(Req req) {
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        if (m == null) {
            return Resp.fail("该人员不在班组中");
        }
        CallLog call = new CallLog();
        call.teamId = m.teamId;
        call.userId = m.userId;
        call.dateTime = Db.now();
        calls.add(call);
        return Resp.ok(null);
    }

    private Object getCallUpPage(Req req) {
        List<Object> records = new ArrayList<>();
        for (int i = calls.size() - 1; i >= 0; i--) {
            CallLog call = calls.get(i);
            Db.User u = db.users.get(call.userId);
            if (String.valueOf(call.teamId).equals(req.get("teamId")) && u != null) {
                records.add(Resp.map("userId", String.valueOf(u.userId), "userName", u.userName,
                        "userPhone", u.userPhone, "userPic", u.userPic, "dateTime", call.dateTime));
            }
        }
        return Resp.ok(Resp.map("total", records.size(), "current", 1, "pages", 1, "records", records));
    }

    /** Members changed since lastUpdateTime, for the face library: those who left, and those with a face. */
    private Object teamUserUpdateList(Req req) {
        String since = req.get("lastUpdateTime");
        String key = req.get("keyWord").trim();
        List<Object> out = new ArrayList<>();
        for (Db.Member m : db.members(req.get("teamId"))) {
            Db.User u = db.users.get(m.userId);
            if (u == null || !matches(u, key) || (!since.isEmpty() && m.updateTime.compareTo(since) < 0)
                    || (m.dekFlag == 0 && u.userPic.isEmpty())) {
                continue;
            }
            out.add(Resp.map("userId", u.userId, "userName", u.userName, "userPic", u.userPic,
                    "teamId", String.valueOf(m.teamId), "delFlag", m.dekFlag == 1 ? "1" : "0",
                    "departureTime", m.departureTime));
        }
        return Resp.ok(out);
    }

    private Object getWorkerExitList(Req req) {
        String key = req.get("keyWord").trim();
        List<Object> in = new ArrayList<>();
        List<Object> out = new ArrayList<>();
        for (Db.Member m : db.members(req.get("teamId"))) {
            Db.User u = db.users.get(m.userId);
            if (u != null && matches(u, key)) {
                (m.dekFlag == 0 ? in : out).add(Resp.map("teamId", String.valueOf(m.teamId),
                        "userId", String.valueOf(u.userId), "userName", u.userName, "userPic", u.userPic,
                        "workTypeName", m.workTypeName, "departureTime", m.departureTime, "payWays", payWays(m)));
            }
        }
        return Resp.ok(Resp.map("inWorkNum", String.valueOf(in.size()), "outWorkNum", String.valueOf(out.size()),
                "inWorkList", in, "outWorkList", out));
    }

    /** Exit or re-entry: flips dekFlag. */
    private Object updateSiteWork(Req req) {
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        if (m == null) {
            return Resp.fail("该人员不在班组中");
        }
        String now = Db.now();
        if (m.dekFlag == 0) {
            m.dekFlag = 1;
            m.departureTime = now;
        } else {
            m.dekFlag = 0;
            m.departureTime = "";
            m.joinTime = now;
        }
        m.updateTime = now;
        return Resp.ok(m.dekFlag == 1 ? "退场成功" : "进场成功", null);
    }

    // ---- sites

    private Object teamBindInfoVo(Req req) {
        String[] site = siteOf(req.get("siteId"), req.get("laborCompanyId"));
        return site == null ? Resp.fail("未找到该项目") : Resp.ok(site(site));
    }

    private Object teamBindSite(Req req) {
        Db.Team team = db.team(req.get("teamId"));
        String[] site = siteOf(req.get("siteId"), req.get("laborCompanyId"));
        if (team == null) {
            return Resp.fail("班组不存在");
        }
        if (site == null) {
            return Resp.fail("未找到该项目");
        }
        team.siteId = site[0];
        team.siteName = site[1];
        team.laborCompanyId = site[2];
        team.laborCompanyName = site[3];
        return Resp.ok("绑定成功", null);
    }

    static String[] siteOf(String siteId, String laborCompanyId) {
        for (String[] site : SITES) {
            if (site[0].equals(siteId) && (laborCompanyId.isEmpty() || site[2].equals(laborCompanyId))) {
                return site;
            }
        }
        return null;
    }

    private static Object site(String[] site) {
        return Resp.map("siteId", site[0], "siteName", site[1], "laborCompanyId", site[2], "laborCompanyName", site[3]);
    }

    // ---- bank cards

    private Object getUserBankList(Req req) {
        String userId = req.get("userId").isEmpty() ? String.valueOf(req.user.userId) : req.get("userId");
        Db.Member m = db.member(req.get("teamId"), userId);
        List<Object> out = new ArrayList<>();
        for (UserBank b : banks) {
            if (String.valueOf(b.userId).equals(userId)) {
                String[] bank = bank(b.bankId);
                out.add(Resp.map("ubId", String.valueOf(b.ubId), "bankId", b.bankId, "bankName", b.bankName,
                        "bankCard", b.bankCard, "bankAddress", b.bankAddress,
                        "bingTeam", m != null && m.ubId.equals(String.valueOf(b.ubId)) ? 1 : 0,
                        "logPic", "", "backColor", bank == null ? "" : bank[2]));
            }
        }
        return Resp.ok("操作成功", out);
    }

    private Object addUserBank(Req req) {
        Db.User user = db.user(req.get("userId"));
        String card = req.get("bankCard").replace(" ", "");
        if (user == null) {
            return Resp.fail("用户不存在");
        }
        if (!card.matches("\\d{12,19}")) {
            return Resp.fail("请输入正确的银行卡号");
        }
        if (bankByCard(user.userId, card) != null) {
            return Resp.fail("该银行卡已添加");
        }
        UserBank b = newBank(user.userId, card);
        setBank(b, req.get("bankId"), req.get("bankName"), req.get("bankAddres"));
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        if (m != null && m.ubId.isEmpty()) {
            payCard(m, b);
        }
        return Resp.ok("添加成功", null);
    }

    private Object editUserBank(Req req) {
        UserBank b = bankById(req.get("ubId"));
        String card = req.get("bankCard").replace(" ", "");
        if (b == null) {
            return Resp.fail("银行卡不存在");
        }
        if (!card.matches("\\d{12,19}")) {
            return Resp.fail("请输入正确的银行卡号");
        }
        UserBank same = bankByCard(b.userId, card);
        if (same != null && same != b) {
            return Resp.fail("该银行卡已添加");
        }
        b.bankCard = card;
        setBank(b, req.get("bankId"), req.get("bankId"), req.get("bankAddress"));
        for (Db.Member m : db.members) {
            if (m.ubId.equals(String.valueOf(b.ubId))) {
                payCard(m, b);
            }
        }
        return Resp.ok("修改成功", null);
    }

    private Object setPayCard(Req req) {
        UserBank b = bankById(req.get("ubId"));
        Db.Member m = b == null ? null : db.member(req.get("teamId"), String.valueOf(b.userId));
        if (b == null) {
            return Resp.fail("银行卡不存在");
        }
        if (m == null) {
            return Resp.fail("该人员不在班组中");
        }
        payCard(m, b);
        return Resp.ok("设置成功", null);
    }

    private UserBank newBank(long userId, String card) {
        UserBank b = new UserBank();
        b.ubId = db.newId();
        b.userId = userId;
        b.bankCard = card;
        banks.add(b);
        return b;
    }

    /** Sets the bank from a dictionary id, or a bank name (some screens send the name as bankId). */
    private static void setBank(UserBank b, String bankId, String bankName, String address) {
        String[] bank = bank(bankId);
        if (bank == null) {
            bank = bank(bankName);
        }
        if (bank != null) {
            b.bankId = bank[0];
            b.bankName = bank[1];
        } else if (!bankName.isEmpty()) {
            b.bankId = "";
            b.bankName = bankName;
        }
        if (!address.isEmpty()) {
            b.bankAddress = address;
        }
    }

    private void payCard(Db.Member m, UserBank b) {
        m.ubId = String.valueOf(b.ubId);
        m.bankName = b.bankName;
        m.bankCard = b.bankCard;
        m.bankAddress = b.bankAddress;
        m.updateTime = Db.now();
    }

    private static String[] bank(String idOrName) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(idOrName) || bank[1].equals(idOrName)) {
                return bank;
            }
        }
        return null;
    }

    private UserBank bankById(String ubId) {
        for (UserBank b : banks) {
            if (String.valueOf(b.ubId).equals(ubId)) {
                return b;
            }
        }
        return null;
    }

    private UserBank bankByCard(long userId, String card) {
        for (UserBank b : banks) {
            if (b.userId == userId && b.bankCard.equals(card)) {
                return b;
            }
        }
        return null;
    }

    // ---- certificates

    private Object addPaper(Req req) {
        Db.User user = db.user(req.get("userId"));
        if (user == null) {
            return Resp.fail("用户不存在");
        }
        if (req.get("paperName").trim().isEmpty()) {
            return Resp.fail("请输入证书名称");
        }
        if (name(WORK_TYPES, req.get("childId")) == null) {
            return Resp.fail("请选择证书类别");
        }
        Paper p = null;
        if (!req.get("id").isEmpty()) {
            p = paper(req.get("id"));
            if (p == null) {
                return Resp.fail("证书不存在");
            }
        } else {
            p = new Paper();
            p.id = db.newId();
            papers.add(p);
        }
        p.userId = user.userId;
        p.childId = req.get("childId");
        p.firstDate = req.get("firstDate");
        p.endDate = req.get("endDate");
        p.paperName = req.get("paperName").trim();
        p.licenceOrg = req.get("licenceOrg");
        p.paperNumber = req.get("paperNumber");
        p.paperLeve = req.get("paperLeve");
        p.paperState = req.get("paperState");
        List<String> files = saveFiles(req, "files");
        if (!files.isEmpty()) {
            p.files = files;
        }
        return Resp.ok("保存成功", null);
    }

    private Object getPaperManageList(Req req) {
        String key = req.get("keyWord").trim();
        List<Object> ok = new ArrayList<>();
        List<Object> no = new ArrayList<>();
        for (Db.Member m : db.members(req.get("teamId"))) {
            Db.User u = db.users.get(m.userId);
            if (m.dekFlag != 0 || u == null || !matches(u, key)) {
                continue;
            }
            boolean has = false;
            for (Paper p : papers) {
                if (p.userId == u.userId) {
                    has = true;
                    ok.add(Resp.map("paperId", String.valueOf(p.id), "userId", String.valueOf(u.userId),
                            "userName", u.userName, "userPic", u.userPic, "userIdCard", u.userIdCard,
                            "workTypeName", m.workTypeName, "paperName", p.paperName,
                            "childName", name(WORK_TYPES, p.childId), "endDate", p.endDate,
                            "paperStateText", text(PAPER_STATES, p.paperState)));
                }
            }
            if (!has) {
                no.add(Resp.map("userId", String.valueOf(u.userId), "userName", u.userName,
                        "userIdCard", u.userIdCard, "workTypeId", m.workTypeId, "workTypeName", m.workTypeName));
            }
        }
        return Resp.ok(Resp.map("okNumber", String.valueOf(ok.size()), "noNumber", String.valueOf(no.size()),
                "okPaperList", ok, "noPaperList", no));
    }

    private Object getUserPaper(Req req) {
        Paper p = paper(req.get("paperId"));
        Db.User u = p == null ? null : db.users.get(p.userId);
        if (u == null) {
            return Resp.fail("证书不存在");
        }
        List<Object> urls = new ArrayList<>();
        for (String file : p.files) {
            urls.add(Resp.map("src", file));
        }
        return Resp.ok(Resp.map("id", String.valueOf(p.id), "userId", String.valueOf(u.userId),
                "userName", u.userName, "userIdCard", u.userIdCard, "childId", p.childId,
                "childName", name(WORK_TYPES, p.childId), "firstDate", p.firstDate, "endDate", p.endDate,
                "paperName", p.paperName, "licenceOrg", p.licenceOrg, "paperNumber", p.paperNumber,
                "paperLeve", p.paperLeve, "paperLeveText", text(PAPER_LEVELS, p.paperLeve),
                "paperState", p.paperState, "paperStateText", text(PAPER_STATES, p.paperState),
                "paperUrlJson", urls));
    }

    private Paper paper(String id) {
        for (Paper p : papers) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    // ---- complaints and appraisals

    private Object addTeamComplain(Req req) {
        Db.Member m = db.member(req.get("teamId"), req.get("complainUserId"));
        if (m == null) {
            return Resp.fail("该人员不在班组中");
        }
        if (name(COMPLAIN_REASONS, req.get("complainReason")) == null) {
            return Resp.fail("请选择投诉原因");
        }
        Complaint c = new Complaint();
        c.id = db.newId();
        c.teamId = m.teamId;
        c.complainUserId = m.userId;
        c.complainReason = Integer.parseInt(req.get("complainReason"));
        c.complainRemark = req.get("complainRemark");
        c.createTime = Db.now();
        c.pics = saveFiles(req, "files");
        complaints.add(c);
        return Resp.ok("投诉已提交", null);
    }

    private Object pageTeamComplain(Req req) {
        String key = req.get("keyWord").trim();
        int size = Math.max(1, number(req.get("size"), 10));
        int current = Math.max(1, number(req.get("current"), 1));
        List<Object> all = new ArrayList<>();
        for (int i = complaints.size() - 1; i >= 0; i--) {
            Complaint c = complaints.get(i);
            Db.User u = db.users.get(c.complainUserId);
            String reason = name(COMPLAIN_REASONS, String.valueOf(c.complainReason));
            if (!String.valueOf(c.teamId).equals(req.get("teamId")) || u == null
                    || !(matches(u, key) || reason.contains(key) || c.complainRemark.contains(key))) {
                continue;
            }
            all.add(Resp.map("id", String.valueOf(c.id), "complainUserId", String.valueOf(u.userId),
                    "complainUserName", u.userName, "complainReason", c.complainReason, "complainReasonText", reason,
                    "complainRemark", c.complainRemark, "auditState", c.auditState,
                    "auditStateText", c.auditState == 2 ? "已处理" : "未处理", "picList", c.pics,
                    "createTime", c.createTime));
        }
        int pages = (all.size() + size - 1) / size;
        List<Object> records = all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size));
        return Resp.ok(Resp.map("current", current, "size", size, "total", all.size(), "pages", pages,
                "records", new ArrayList<>(records)));
    }

    private Object addAppraise(Req req) {
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        float stars;
        try {
            stars = Float.parseFloat(req.get("starNumber"));
        } catch (NumberFormatException e) {
            stars = -1;
        }
        if (m == null) {
            return Resp.fail("该人员不在班组中");
        }
        if (stars <= 0 || stars > 5) {
            return Resp.fail("请选择评分");
        }
        Appraisal a = appraisal(m.teamId, m.userId);
        if (a == null) {
            a = new Appraisal();
            a.id = db.newId();
            a.teamId = m.teamId;
            a.userId = m.userId;
            appraisals.add(a);
        }
        a.starNumber = stars;
        a.comment = req.get("comment");
        return Resp.ok("评价成功", null);
    }

    private Object getTeamAppraise(Req req) {
        Db.Member m = db.member(req.get("teamId"), req.get("userId"));
        Appraisal a = m == null ? null : appraisal(m.teamId, m.userId);
        if (a == null) {
            return Resp.ok("暂无评价", null);
        }
        return Resp.ok(Resp.map("id", String.valueOf(a.id), "starNumber", a.starNumber, "comment", a.comment));
    }

    private Appraisal appraisal(long teamId, long userId) {
        for (Appraisal a : appraisals) {
            if (a.teamId == teamId && a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    // ---- training records

    private Object trainList(Req req) {
        List<Train> mine = new ArrayList<>();
        for (Train t : trains) {
            if (t.ownerUserId == req.user.userId) {
                mine.add(t);
            }
        }
        mine.sort(Comparator.comparing((Train t) -> t.trainDate).thenComparing(t -> t.id));
        Collections.reverse(mine);
        List<Object> out = new ArrayList<>();
        for (Train t : mine) {
            out.add(Resp.map("id", String.valueOf(t.id), "name", t.name, "hours", t.hours, "trainDate", t.trainDate,
                    "detail", t.detail, "siteId", t.siteId,
                    "type", Resp.map("code", t.type, "desc", name(TRAIN_TYPES, t.type)), "files", t.files));
        }
        return Resp.ok(out);
    }

    private Object trainUpsert(Req req) {
        if (req.get("name").trim().isEmpty()) {
            return Resp.fail("请输入培训名称");
        }
        if (name(TRAIN_TYPES, req.get("type")) == null) {
            return Resp.fail("请选择培训类型");
        }
        Train t = null;
        if (!req.get("id").isEmpty()) {
            t = train(req.get("id"), req.user);
            if (t == null) {
                return Resp.fail("培训记录不存在");
            }
        } else {
            t = new Train();
            t.id = db.newId();
            t.ownerUserId = req.user.userId;
            trains.add(t);
        }
        t.name = req.get("name").trim();
        t.hours = req.get("hours");
        t.trainDate = req.get("trainDate").isEmpty() ? Db.today() : req.get("trainDate");
        t.detail = req.get("detail");
        t.siteId = req.get("siteId");
        t.type = req.get("type");
        List<String> files = saveFiles(req, "files");
        if (!files.isEmpty()) {
            t.files = files;
        }
        return Resp.ok("保存成功", null);
    }

    private Object trainDelete(Req req) {
        Train t = train(req.get("id"), req.user);
        if (t == null) {
            return Resp.fail("培训记录不存在");
        }
        trains.remove(t);
        return Resp.ok("删除成功", null);
    }

    private Train train(String id, Db.User owner) {
        for (Train t : trains) {
            if (String.valueOf(t.id).equals(id) && t.ownerUserId == owner.userId) {
                return t;
            }
        }
        return null;
    }

    // ---- helpers

    private List<String> saveFiles(Req req, String part) {
        List<String> urls = new ArrayList<>();
        for (Req.Part file : req.files(part)) {
            urls.add(db.saveFile(file));
        }
        return urls;
    }

    private static List<Object> payWays(Db.Member m) {
        List<Object> out = new ArrayList<>();
        for (int way : m.payWays) {
            out.add(Resp.map("payWay", way, "payWayName", PAY_WAY_NAMES[way]));
        }
        return out;
    }

    private static boolean matches(Db.User u, String key) {
        return key.isEmpty() || u.userName.contains(key) || u.userPhone.contains(key);
    }

    private static List<Object> dict(String[][] rows, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (String[] row : rows) {
            out.add(Resp.map(idKey, row[0], nameKey, row[1]));
        }
        return out;
    }

    /** The name a dictionary gives an id, or null. */
    private static String name(String[][] rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row[1];
            }
        }
        return null;
    }

    private static String text(String[][] rows, String id) {
        String name = name(rows, id);
        return name == null ? "" : name;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** GB2312 level-1 characters are ordered by pinyin: the first code of each initial. */
    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** A few common surnames outside GB2312 level 1. */
    private static final String EXTRA = "褚C闫Y邬W佘S亓Q隗W郄Q琚J";

    /** The index letter of a name: its first letter (pinyin initial for Chinese), "#" otherwise. */
    static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        int extra = EXTRA.indexOf(c);
        if (extra >= 0 && extra % 2 == 0) {
            return String.valueOf(EXTRA.charAt(extra + 1));
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = ((gb[0] & 0xff) - 160) * 100 + (gb[1] & 0xff) - 160;
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }
}
