// Part of the stand-in backend (see StandInServer): pay ways, bag (piece) projects, point/bag/month
// records, clocks and faces, geofences, wages, pay slips, advances and the home dashboard.
package dgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Work endpoints: what the leader records about the team's work (pay ways, bag projects, point,
 * bag and month records, advances), the clock events and faces, and everything derived from them
 * (calendars, wage statistics, pay slips, the home dashboard). One instance per server.
 */
public class WorkApi {

    /** A member's pay way: 1 point (day wage), 2 bag (piece work), 3 month salary. */
    static class PayWay {
        long wayId;
        String teamId;
        String userId;
        int payWay;
        String wayNum = "0";
        /** 1 on, 2 off. */
        int status = 2;
        /** Touched through addPayWay. */
        boolean set;
    }

    static class BagProject {
        long bagId;
        String teamId;
        String userId;
        String bagName;
        String bagSalary;
        String proId;
        String proName;
        String unitName;
        int status;
    }

    static class BagRecord {
        long id;
        String teamId;
        String userId;
        long bagProId;
        double workAmount;
        /** Unit price when recorded. */
        double price;
        String date;
        String remark;
        String createTime;
    }

    static class PointRecord {
        long id;
        String teamId;
        String userId;
        String salaryDate;
        double confirmDay;
        double daySalary;
        String remark;
        String createTime;
    }

    static class MonthRecord {
        long id;
        String teamId;
        String userId;
        String salaryDate;
        double monthSalary;
        double subsidy;
        double deduct;
        String remark;
        String createTime;
    }

    static class Borrow {
        long id;
        String teamId;
        String userId;
        double money;
        /** The month whose wages are advanced, yyyy-MM. */
        String borrowDate;
        String remark;
        String proofPic;
        String createDate;
    }

    static class Clock {
        long id;
        String teamId;
        String userId;
        /** 1 in, 2 out. */
        int clockType;
        String playTime;
        String playPic;
        String lat;
        String lng;
        String clientId;
        /** 2 with a face photo, 1 by roll call. */
        int checkFlag;
    }

    /** Sent as the app's GenFenceInfo. */
    static class Geofence {
        long id;
        String teamId;
        String center;
        float radius;
        String points;
        String citycode;
    }

    /** A month's pay slip of one member. */
    static class PaySlip {
        String createTime;
        String text;
        String url;
    }

    private static final String[] PAY_NAMES = {"", "点工", "包工", "月薪"};
    private static final Pattern DIGITS = Pattern.compile("\\d+");

    private static final Map<Db, WorkApi> BY_DB = Collections.synchronizedMap(new WeakHashMap<>());

    private final Db db;
    private final List<PayWay> payWays = new ArrayList<>();
    private final Map<Long, BagProject> bagProjects = new LinkedHashMap<>();
    private final Map<Long, BagRecord> bagRecords = new LinkedHashMap<>();
    private final Map<Long, PointRecord> pointRecords = new LinkedHashMap<>();
    private final Map<Long, MonthRecord> monthRecords = new LinkedHashMap<>();
    private final Map<Long, Borrow> borrows = new LinkedHashMap<>();
    private final List<Clock> clocks = new ArrayList<>();
    private final Map<String, Geofence> geofences = new LinkedHashMap<>();
    private final Map<String, PaySlip> paySlips = new LinkedHashMap<>();
    private final List<Map<String, Object>> projects = new ArrayList<>();

    private WorkApi(Db db) {
        this.db = db;
        String[][] seed = {{"砌砖", "平方米"}, {"抹灰", "平方米"}, {"钢筋绑扎", "吨"}, {"模板安装", "平方米"},
                {"混凝土浇筑", "立方米"}, {"瓷砖铺贴", "平方米"}, {"水电安装", "米"}, {"外墙涂料", "平方米"}};
        for (int i = 0; i < seed.length; i++) {
            projects.add(Resp.map("id", String.valueOf(i + 1), "proName", seed[i][0], "unitName", seed[i][1]));
        }
    }

    /** A worker who joins a team takes the pay ways set for him there before he joined. */
    static void joined(Db db, Db.Member m) {
        WorkApi w = BY_DB.get(db);
        if (w != null) {
            w.syncPayWays(String.valueOf(m.teamId), String.valueOf(m.userId));
        }
    }

    static void register(StandInServer s) {
        WorkApi w = new WorkApi(s.db);
        BY_DB.put(s.db, w);

        s.route("api/payWay/getPayWayList/v1", w::getPayWayList);
        s.route("api/payWay/addPayWay/v1", w::addPayWay);
        s.route("api/payWay/getBagProjectList/v1", w::getBagProjectList);
        s.route("api/payWay/addBagProject/v1", w::addBagProject);
        s.route("api/product/open/getProject/v1", req -> Resp.ok(w.projects));
        s.route("api/bagProject/searchBagProject/v1", w::searchBagProject);
        s.route("api/bagRecord/getBagRecordList/v1", w::getBagRecordList);
        s.route("api/bagRecord/addBagRecord/v1", w::addBagRecord);
        s.route("api/bagRecord/editBagRecord/v1", w::editBagRecord);
        s.route("api/bagRecord/getBagCalendar/v1", w::getBagCalendar);
        s.route("api/pointRecord/getPointRecordList/v1", w::getPointRecordList);
        s.route("api/pointRecord/addPointRecord/v1", w::addPointRecord);
        s.route("api/pointRecord/editPointRecord/v1", w::editPointRecord);
        s.route("api/monthRecord/getMonthRecordList/v1", w::getMonthRecordList);
        s.route("api/monthRecord/getMonthRecordDetail/v1", w::getMonthRecordDetail);
        s.route("api/monthRecord/addMonthRecord/v1", w::addMonthRecord);

        s.route("api/clock/getTimeCard/v1", w::getTimeCard);
        s.route("api/clock/playFace/v1", w::playFace);
        s.route("api/mobile/open/uploadMobilePhoneClockData", w::uploadMobileClock);
        s.route("api/clock/playRollClock/v1", w::playRollClock);
        s.route("api/teamUser/getRollCallClockPage/v1", w::getRollCallClockPage);
        s.route("api/clock/getPlayClockCalendar/v1", w::getPlayClockCalendar);
        s.route("api/clock/getPlayClockList/v2", w::getPlayClockListOfTeam);
        s.route("api/clock/getPlayClockList/v1", w::getPlayClockListOfUser);
        s.route("api/clock/getDotCalendar/v1", w::getDotCalendar);
        s.route("api/clock/getPlayClockRecord/v2", w::getPlayClockRecord);
        s.route("api/clock/pageClockRecord/v2", w::pageClockRecord);
        s.route("api/appUserDetails/getUserFaceList/v1", w::getUserFaceList);
        s.route("api/face/open/faceAddUser/v1", w::faceAddUser);
        s.route("api/geofence/teamGeofences", w::teamGeofences);

        s.route("api/wageStatistics/getWageStatistics/v1", w::getWageStatistics);
        s.route("api/wageStatistics/getWagePointCalendar/v1", w::getWagePointCalendar);
        s.route("api/wageStatistics/getWagePointDetails/v1", w::getWagePointDetails);
        s.route("api/wageStatistics/getWageBagCalender/v1", w::getWageBagCalendar);
        s.route("api/wageStatistics/getWageBagDetails/v1", w::getWageBagDetails);
        s.route("api/wageStatistics/getWageMonthCalender/v1", w::getWageMonthCalendar);
        s.route("api/wageStatistics/getWageMonthDetails/v1", w::getWageMonthDetails);
        s.route("api/wage/getWageGrant/v1", w::getWageGrant);
        s.route("api/userBorrow/getUserBorrow/v1", w::getUserBorrow);
        s.route("api/userBorrow/addUserBorrow/v1", w::addUserBorrow);
        s.route("api/userBorrow/getWageBorrowList/v1", w::getWageBorrowList);
        s.route("api/userBorrow/getWageBorrowDetails", w::getWageBorrowDetails);

        s.route("api/appUser/getHomePage/v1", w::getHomePage);
        s.route("api/appUser/getInPlayClockShape/v1", w::getInPlayClockShape);
        s.route("api/appUser/getTeamUserShape/v1", w::getTeamUserShape);
        s.route("api/appUser/getTodayRecord/v2", w::getTodayRecord);
    }

    // ---------------------------------------------------------------- pay ways and bag projects

    private Object getPayWayList(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        if (db.team(teamId) == null || db.user(userId) == null) {
            return Resp.fail("班组或成员不存在");
        }
        List<BagProject> bags = bagProjects(teamId, userId);
        List<Object> out = new ArrayList<>();
        for (int way = 1; way <= 3; way++) {
            PayWay p = payWay(teamId, userId, way);
            if (way == 2) {
                out.add(Resp.map("payWay", 2, "wayId", String.valueOf(p.wayId), "wayNum", String.valueOf(bags.size()),
                        "desc", "个包工项目", "status", payWayOn(teamId, userId, 2) ? 1 : 2,
                        "setTheState", bags.isEmpty() ? 2 : 1));
            } else {
                out.add(Resp.map("payWay", way, "wayId", String.valueOf(p.wayId), "wayNum", p.wayNum,
                        "desc", way == 1 ? "元/天" : "元/月", "status", p.status, "setTheState", num(p.wayNum) > 0 ? 1 : 2));
            }
        }
        return Resp.ok("查询成功", out);
    }

    private Object addPayWay(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        int way = (int) num(req.get("payWay"));
        if (db.team(teamId) == null || db.user(userId) == null) {
            return Resp.fail("班组或成员不存在");
        }
        if (way < 1 || way > 3) {
            return Resp.fail("记工方式不正确");
        }
        PayWay p = payWay(teamId, userId, way);
        String salary = req.get("salary");
        if (!salary.isEmpty() && way != 2) {
            if (!isNum(salary) || num(salary) < 0) {
                return Resp.fail("请输入正确的金额");
            }
            p.wayNum = money(num(salary));
        }
        String status = req.get("status");
        if (status.equals("1") || status.equals("2")) {
            p.status = Integer.parseInt(status);
        } else if (num(p.wayNum) > 0 && !p.set) {
            p.status = 1;
        }
        p.set = true;
        syncPayWays(teamId, userId);
        return Resp.ok("设置成功", null);
    }

    private Object getBagProjectList(Req req) {
        List<Object> out = new ArrayList<>();
        for (BagProject b : bagProjects(req.get("teamId"), req.get("userId"))) {
            out.add(Resp.map("bagId", String.valueOf(b.bagId), "bagName", b.bagName, "bagSalary", b.bagSalary, "payWay", 2,
                    "proId", b.proId, "proName", b.proName, "status", b.status, "unitName", b.unitName,
                    "compleAmount", money(bagTotal(b.bagId))));
        }
        return Resp.ok("查询成功", out);
    }

    private Object addBagProject(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        if (db.team(teamId) == null || db.user(userId) == null) {
            return Resp.fail("班组或成员不存在");
        }
        if (req.get("bagName").isEmpty()) {
            return Resp.fail("请输入包工名称");
        }
        if (!isNum(req.get("bagSalary")) || num(req.get("bagSalary")) < 0) {
            return Resp.fail("请输入正确的单价");
        }
        BagProject b = bagProjects.get(id(req.get("id")));
        if (b == null) {
            b = new BagProject();
            b.bagId = db.newId();
            b.teamId = teamId;
            b.userId = userId;
            bagProjects.put(b.bagId, b);
        } else if (!b.teamId.equals(teamId) || !b.userId.equals(userId)) {
            return Resp.fail("包工项目不存在");
        }
        b.bagName = req.get("bagName");
        b.bagSalary = money(num(req.get("bagSalary")));
        b.proId = req.get("proId");
        b.proName = req.get("proName");
        b.unitName = req.get("unitName");
        b.status = "2".equals(req.get("status")) ? 2 : 1;
        syncPayWays(teamId, userId);
        return Resp.ok("保存成功", null);
    }

    private Object searchBagProject(Req req) {
        String key = req.get("keyWord");
        Set<String> seen = new LinkedHashSet<>();
        List<Object> out = new ArrayList<>();
        for (BagProject b : bagProjects.values()) {
            if (!b.teamId.equals(req.get("teamId")) || !(b.bagName.contains(key) || b.proName.contains(key))) {
                continue;
            }
            if (seen.add(b.bagName + "|" + b.bagSalary + "|" + b.proId + "|" + b.unitName)) {
                out.add(Resp.map("id", String.valueOf(b.bagId), "bagName", b.bagName, "bagSalary", b.bagSalary,
                        "proId", b.proId, "proName", b.proName, "unitName", b.unitName));
            }
        }
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- bag records

    private Object getBagRecordList(Req req) {
        String teamId = req.get("teamId");
        String day = day(req.get("queryDate"));
        String key = req.get("keyWord");
        List<Object> ok = new ArrayList<>();
        List<Object> no = new ArrayList<>();
        Set<String> okUsers = new LinkedHashSet<>();
        Set<String> noUsers = new LinkedHashSet<>();
        Set<Long> recorded = new LinkedHashSet<>();
        for (BagRecord r : bagRecords.values()) {
            BagProject b = bagProjects.get(r.bagProId);
            if (!r.teamId.equals(teamId) || !r.date.equals(day) || b == null || !matches(r.userId, key)) {
                continue;
            }
            recorded.add(r.bagProId);
            okUsers.add(r.userId);
            ok.add(Resp.map("userId", r.userId, "userName", name(r.userId), "userPic", pic(r.userId),
                    "bagProId", String.valueOf(b.bagId), "bagRecordId", String.valueOf(r.id), "bagName", b.bagName,
                    "workAmount", Math.round(r.workAmount), "totalAmount", money(bagTotal(b.bagId)),
                    "splitUnit", b.unitName, "remark", r.remark));
        }
        for (Db.Member m : onSite(teamId, key)) {
            String userId = String.valueOf(m.userId);
            for (BagProject b : bagProjects(teamId, userId)) {
                if (b.status == 2 || recorded.contains(b.bagId)) {
                    continue;
                }
                noUsers.add(userId);
                no.add(Resp.map("userId", userId, "userName", name(userId), "userPic", pic(userId),
                        "bagProId", String.valueOf(b.bagId), "bagName", b.bagName, "workAmount", "0",
                        "totalAmount", money(bagTotal(b.bagId)), "splitUnit", b.unitName));
            }
        }
        return Resp.ok("查询成功", Resp.map("okRecord", String.valueOf(okUsers.size()), "noRecord", String.valueOf(noUsers.size()),
                "okRecordList", ok, "noRecordList", no));
    }

    private Object addBagRecord(Req req) {
        BagProject b = bagProjects.get(id(req.get("bagProId")));
        if (b == null || !b.teamId.equals(req.get("teamId")) || !b.userId.equals(req.get("userId"))) {
            return Resp.fail("请先设置包工项目");
        }
        double amount = num(req.get("workAmount"));
        if (!isNum(req.get("workAmount")) || amount <= 0) {
            return Resp.fail("请输入完成量");
        }
        String day = day(req.get("queryDate"));
        BagRecord r = null;
        for (BagRecord x : bagRecords.values()) {
            if (x.bagProId == b.bagId && x.date.equals(day)) {
                r = x;
            }
        }
        if (r == null) {
            r = new BagRecord();
            r.id = db.newId();
            r.teamId = b.teamId;
            r.userId = b.userId;
            r.bagProId = b.bagId;
            r.date = day;
            r.remark = "";
            bagRecords.put(r.id, r);
        }
        r.workAmount = amount;
        r.price = num(b.bagSalary);
        r.createTime = Db.now();
        if (req.params.containsKey("remark")) {
            r.remark = req.get("remark");
        }
        return Resp.ok("记工成功", null);
    }

    private Object editBagRecord(Req req) {
        BagRecord r = bagRecords.get(id(req.get("bagRecordId")));
        if (r == null) {
            return Resp.fail("记录不存在");
        }
        if (!isNum(req.get("workAmount")) || num(req.get("workAmount")) < 0) {
            return Resp.fail("请输入完成量");
        }
        BagProject b = bagProjects.get(id(req.get("bagProId")));
        if (b != null && b.teamId.equals(r.teamId) && b.userId.equals(r.userId)) {
            r.bagProId = b.bagId;
            r.price = num(b.bagSalary);
        }
        if (num(req.get("workAmount")) == 0) {
            bagRecords.remove(r.id);
            return Resp.ok("已清除记工", null);
        }
        r.workAmount = num(req.get("workAmount"));
        if (req.params.containsKey("remark")) {
            r.remark = req.get("remark");
        }
        return Resp.ok("修改成功", null);
    }

    private Object getBagCalendar(Req req) {
        BagProject b = bagProjects.get(id(req.get("bagProId")));
        if (b == null) {
            return Resp.fail("包工项目不存在");
        }
        YearMonth ym = YearMonth.parse(month(req.get("queryDate")));
        double amount = 0;
        double price = 0;
        List<Object> list = new ArrayList<>();
        for (int d = 1; d <= shownDays(ym); d++) {
            String day = ym.atDay(d).toString();
            BagRecord r = bagRecord(b.bagId, day);
            if (r != null) {
                amount += r.workAmount;
                price += r.workAmount * r.price;
            }
            boolean mount = !clocks(b.teamId, b.userId, day).isEmpty();
            list.add(Resp.map("days", d, "bagProId", String.valueOf(b.bagId), "bagRecordId", r == null ? "0" : String.valueOf(r.id),
                    "workAmount", r == null ? "0" : money(r.workAmount), "isMount", mount, "mount", mount));
        }
        return Resp.ok(Resp.map("splitUnit", b.unitName, "totalAmount", money(amount), "totalPrice", money(price), "list", list));
    }

    // ---------------------------------------------------------------- point records

    private Object getPointRecordList(Req req) {
        String teamId = req.get("teamId");
        String day = day(req.get("queryDate"));
        String key = req.get("keyWord");
        List<Object> ok = new ArrayList<>();
        List<Object> no = new ArrayList<>();
        Set<String> done = new LinkedHashSet<>();
        for (PointRecord p : pointRecords.values()) {
            if (p.teamId.equals(teamId) && p.salaryDate.equals(day) && matches(p.userId, key)) {
                done.add(p.userId);
                boolean came = !clocks(teamId, p.userId, day).isEmpty();
                ok.add(Resp.map("pointId", String.valueOf(p.id), "userId", p.userId, "userName", name(p.userId),
                        "userPic", pic(p.userId), "confirmDay", money(p.confirmDay), "daySalary", money(p.daySalary),
                        "remark", p.remark, "isComeWork", came, "comeWork", came));
            }
        }
        for (Db.Member m : onSite(teamId, key)) {
            String userId = String.valueOf(m.userId);
            if (!done.contains(userId)) {
                boolean came = !clocks(teamId, userId, day).isEmpty();
                no.add(Resp.map("userId", userId, "userName", name(userId), "userPic", pic(userId),
                        "daySalary", payWay(teamId, userId, 1).wayNum, "isComeWork", came, "comeWork", came));
            }
        }
        return Resp.ok("查询成功", Resp.map("okRecord", String.valueOf(ok.size()), "noRecord", String.valueOf(no.size()),
                "okRecordList", ok, "noRecordList", no));
    }

    private Object addPointRecord(Req req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(req.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Resp.fail("参数错误");
        }
        String teamId = str(body, "teamId");
        String confirmDay = str(body, "confirmDay");
        if (!isNum(confirmDay) || num(confirmDay) <= 0) {
            return Resp.fail("请输入工天");
        }
        JsonArray users = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray();
        if (users.size() == 0) {
            return Resp.fail("请选择记工人员");
        }
        for (JsonElement e : users) {
            if (db.member(teamId, e.getAsString()) == null) {
                return Resp.fail("该成员不在班组中");
            }
        }
        String day = day(str(body, "salaryDate"));
        for (JsonElement e : users) {
            String userId = e.getAsString();
            PointRecord p = pointRecord(teamId, userId, day);
            if (p == null) {
                p = new PointRecord();
                p.id = db.newId();
                p.teamId = teamId;
                p.userId = userId;
                p.salaryDate = day;
                pointRecords.put(p.id, p);
            }
            p.confirmDay = num(confirmDay);
            p.daySalary = num(payWay(teamId, userId, 1).wayNum);
            p.remark = str(body, "remark");
            p.createTime = Db.now();
        }
        return Resp.ok("记工成功", null);
    }

    private Object editPointRecord(Req req) {
        PointRecord p = pointRecords.get(id(req.get("id")));
        if (p == null) {
            return Resp.fail("记录不存在");
        }
        if (!isNum(req.get("confirmDay")) || num(req.get("confirmDay")) <= 0) {
            return Resp.fail("请输入工天");
        }
        p.confirmDay = num(req.get("confirmDay"));
        if (req.params.containsKey("remark")) {
            p.remark = req.get("remark");
        }
        return Resp.ok("修改成功", null);
    }

    // ---------------------------------------------------------------- month records

    private Object getMonthRecordList(Req req) {
        String teamId = req.get("teamId");
        String month = month(req.get("queryDate"));
        String key = req.get("keyWord");
        List<Object> ok = new ArrayList<>();
        List<Object> no = new ArrayList<>();
        Set<String> done = new LinkedHashSet<>();
        for (MonthRecord r : monthRecords.values()) {
            if (r.teamId.equals(teamId) && r.salaryDate.equals(month) && matches(r.userId, key)) {
                done.add(r.userId);
                ok.add(monthRow(teamId, r.userId, month));
            }
        }
        for (Db.Member m : onSite(teamId, key)) {
            if (!done.contains(String.valueOf(m.userId))) {
                no.add(monthRow(teamId, String.valueOf(m.userId), month));
            }
        }
        return Resp.ok("查询成功", Resp.map("okRecord", String.valueOf(ok.size()), "noRecord", String.valueOf(no.size()),
                "okRecordList", ok, "noRecordList", no));
    }

    private Map<String, Object> monthRow(String teamId, String userId, String month) {
        YearMonth ym = YearMonth.parse(month);
        int work = clockDays(teamId, userId, month).size();
        return Resp.map("teamId", teamId, "userId", userId, "userName", name(userId), "userPic", pic(userId),
                "workDays", String.valueOf(work), "noWorkDays", String.valueOf(Math.max(0, shownDays(ym) - work)));
    }

    private Object getMonthRecordDetail(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        if (db.member(teamId, userId) == null) {
            return Resp.fail("该成员不在班组中");
        }
        String month = month(req.get("queryDate"));
        MonthRecord r = monthRecord(teamId, userId, month);
        double salary = r == null ? num(payWay(teamId, userId, 3).wayNum) : r.monthSalary;
        double subsidy = r == null ? 0 : r.subsidy;
        double deduct = r == null ? 0 : r.deduct;
        return Resp.ok("查询成功", Resp.map("id", r == null ? "" : String.valueOf(r.id), "userName", name(userId),
                "userPic", pic(userId), "salaryDate", month, "monthSalary", salary, "subsidySalary", money(subsidy),
                "deductSalary", money(deduct), "remark", r == null ? "" : r.remark, "totalMonth", money(salary + subsidy - deduct)));
    }

    private Object addMonthRecord(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        if (db.member(teamId, userId) == null) {
            return Resp.fail("该成员不在班组中");
        }
        String subsidy = req.get("subsidySalary");
        String deduct = req.get("deductSalary");
        if (!subsidy.isEmpty() && !isNum(subsidy) || !deduct.isEmpty() && !isNum(deduct)) {
            return Resp.fail("请输入正确的金额");
        }
        String month = month(req.get("salaryDate"));
        MonthRecord r = monthRecords.get(id(req.get("id")));
        if (r == null || !r.teamId.equals(teamId) || !r.userId.equals(userId)) {
            r = monthRecord(teamId, userId, month);
        }
        if (r == null) {
            r = new MonthRecord();
            r.id = db.newId();
            r.teamId = teamId;
            r.userId = userId;
            r.monthSalary = num(payWay(teamId, userId, 3).wayNum);
            monthRecords.put(r.id, r);
        }
        r.salaryDate = month;
        r.subsidy = num(subsidy);
        r.deduct = num(deduct);
        r.remark = req.get("remark");
        r.createTime = Db.now();
        return Resp.ok("保存成功", null);
    }

    // ---------------------------------------------------------------- clocks and faces

    private Object getTimeCard(Req req) {
        String teamId = req.get("teamId");
        String today = Db.today();
        List<Db.Member> on = onSite(teamId, "");
        int in = 0;
        int online = 0;
        for (Db.Member m : on) {
            List<Clock> cs = clocks(teamId, String.valueOf(m.userId), today);
            in += cs.isEmpty() ? 0 : 1;
            online += !cs.isEmpty() && cs.get(cs.size() - 1).clockType == 1 ? 1 : 0;
        }
        return Resp.ok(Resp.map("dateTime", today + " " + week(LocalDate.now()), "inWorkNum", String.valueOf(in),
                "noWorkNum", String.valueOf(on.size() - in), "onLineNum", String.valueOf(online), "totleNum", on.size()));
    }

    /**
     * A face clock without a user id: the member whose stored face is the very same image, else
     * the member behind the token.
     */
    private Object playFace(Req req) {
        String teamId = req.get("teamId");
        Req.Part file = req.file("file");
        if (file == null) {
            return Resp.fail("请上传人脸照片");
        }
        String userId = null;
        for (Db.Member m : onSite(teamId, "")) {
            Db.User u = db.user(String.valueOf(m.userId));
            Db.Blob blob = u == null || !u.userPic.contains("/files/") ? null
                    : db.blob(u.userPic.substring(u.userPic.lastIndexOf('/') + 1));
            if (blob != null && java.util.Arrays.equals(blob.data, file.data)) {
                userId = String.valueOf(m.userId);
            }
        }
        if (userId == null && req.user != null) {
            Db.Member self = db.member(teamId, String.valueOf(req.user.userId));
            userId = self != null && self.dekFlag == 0 ? String.valueOf(self.userId) : null;
        }
        if (userId == null) {
            return Resp.fail("未识别到班组成员");
        }
        String pic = db.saveFile(image(file.contentType), file.data);
        addClock(teamId, userId, (int) num(req.get("clockType")), Db.now(), pic, req.get("lat"), req.get("lng"), "", 2);
        return Resp.ok("打卡成功", null);
    }

    private Object uploadMobileClock(Req req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(req.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Resp.fail("参数错误");
        }
        String teamId = str(body, "teamId");
        String userId = str(body, "userId");
        Db.Member m = db.member(teamId, userId);
        if (m == null || m.dekFlag != 0) {
            return Resp.fail("该成员不在场");
        }
        String clientId = str(body, "clientId");
        for (Clock c : clocks) {
            if (!clientId.isEmpty() && clientId.equals(c.clientId)) {
                return Resp.ok("打卡成功", null);
            }
        }
        String time = str(body, "createTime");
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            time = Db.now();
        }
        String pic = "";
        if (!str(body, "playPic").isEmpty()) {
            try {
                pic = db.saveFile("image/jpeg", Base64.getMimeDecoder().decode(str(body, "playPic")));
            } catch (IllegalArgumentException e) {
                return Resp.fail("照片格式错误");
            }
        }
        addClock(teamId, userId, (int) num(str(body, "clockType")), time, pic, str(body, "lat"), str(body, "lng"), clientId, 2);
        return Resp.ok("打卡成功", null);
    }

    private Object playRollClock(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        Db.Member m = db.member(teamId, userId);
        if (m == null || m.dekFlag != 0) {
            return Resp.fail("该成员不在场");
        }
        int type = (int) num(req.get("clockType"));
        if (type != 1 && type != 2) {
            return Resp.fail("打卡类型不正确");
        }
        addClock(teamId, userId, type, Db.now(), "", req.get("lat"), req.get("lng"), "", 1);
        return Resp.ok("打卡成功", null);
    }

    /** Who can clock in now (no clock today, or clocked out last) and who can clock out. */
    private Object getRollCallClockPage(Req req) {
        String teamId = req.get("teamId");
        String today = Db.today();
        List<Object> in = new ArrayList<>();
        List<Object> out = new ArrayList<>();
        int online = 0;
        for (Db.Member m : onSite(teamId, "")) {
            String userId = String.valueOf(m.userId);
            List<Clock> cs = clocks(teamId, userId, today);
            boolean isIn = !cs.isEmpty() && cs.get(cs.size() - 1).clockType == 1;
            online += isIn ? 1 : 0;
            if (matches(userId, req.get("keyWord"))) {
                (isIn ? out : in).add(Resp.map("userId", userId, "userName", name(userId), "userPic", pic(userId)));
            }
        }
        return Resp.ok(Resp.map("timeCard", Resp.map("dateTime", today + " " + week(LocalDate.now()), "onLineNum", String.valueOf(online)),
                "playInClockNum", String.valueOf(in.size()), "playOutClockNum", String.valueOf(out.size()),
                "playInClockList", in, "playOutClockList", out));
    }

    private Object getPlayClockCalendar(Req req) {
        String teamId = req.get("teamId");
        YearMonth ym = YearMonth.parse(month(req.get("date")));
        List<Object> list = new ArrayList<>();
        for (int d = 1; d <= shownDays(ym); d++) {
            String day = ym.atDay(d).toString();
            Set<String> users = new LinkedHashSet<>();
            for (Clock c : clocks) {
                if (c.teamId.equals(teamId) && c.playTime.startsWith(day)) {
                    users.add(c.userId);
                }
            }
            list.add(Resp.map("days", d, "clockNum", users.size()));
        }
        return Resp.ok(Resp.map("list", list));
    }

    private Object getPlayClockListOfTeam(Req req) {
        String teamId = req.get("teamId");
        String day = day(req.get("date"));
        List<Object> worker = new ArrayList<>();
        List<Object> notWorker = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Clock c : clocks) {
            if (c.teamId.equals(teamId) && c.playTime.startsWith(day) && seen.add(c.userId)) {
                worker.add(clockRow(teamId, c.userId, clocks(teamId, c.userId, day).size()));
            }
        }
        for (Db.Member m : onSite(teamId, "")) {
            if (!seen.contains(String.valueOf(m.userId))) {
                notWorker.add(clockRow(teamId, String.valueOf(m.userId), 0));
            }
        }
        return Resp.ok(Resp.map("workerNum", String.valueOf(worker.size()), "notWorkerNum", String.valueOf(notWorker.size()),
                "workerList", worker, "notWorkerList", notWorker));
    }

    private Map<String, Object> clockRow(String teamId, String userId, int n) {
        return Resp.map("userId", userId, "teamId", teamId, "userName", name(userId), "userPic", pic(userId), "clockNum", String.valueOf(n));
    }

    private Object getPlayClockListOfUser(Req req) {
        List<Object> list = new ArrayList<>();
        for (Clock c : clocks(req.get("teamId"), req.get("userId"), day(req.get("date")))) {
            Map<String, Object> row = clockEvent(c);
            row.put("userName", name(c.userId));
            row.put("userPic", pic(c.userId));
            list.add(row);
        }
        return Resp.ok(Resp.map("list", list));
    }

    private Map<String, Object> clockEvent(Clock c) {
        return Resp.map("playTime", c.playTime, "playPic", c.playPic, "clockType", c.clockType,
                "clockTypeText", c.clockType == 1 ? "上班打卡" : "下班打卡", "checkFlag", c.checkFlag,
                "checkFlagText", c.checkFlag == 2 ? "人脸打卡" : "点名打卡");
    }

    private Object getDotCalendar(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        YearMonth ym = YearMonth.parse(month(req.get("date")));
        Set<String> days = clockDays(teamId, userId, ym.toString());
        List<Object> list = new ArrayList<>();
        for (int d = 1; d <= shownDays(ym); d++) {
            String day = ym.atDay(d).toString();
            PointRecord p = pointRecord(teamId, userId, day);
            boolean mount = days.contains(day);
            list.add(Resp.map("day", d, "workDay", p == null ? "" : money(p.confirmDay), "isMount", mount, "mount", mount));
        }
        return Resp.ok(Resp.map("mountDay", String.valueOf(days.size()),
                "totalWorkDay", money(confirmedDays(teamId, userId, ym.toString())), "list", list));
    }

    private Object getPlayClockRecord(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        Db.Member m = db.member(teamId, userId);
        if (m == null) {
            return Resp.fail("该成员不在班组中");
        }
        String month = month(req.get("queryDate"));
        Db.User u = db.user(userId);
        return Resp.ok(Resp.map("userName", name(userId), "userPhone", u == null ? "" : u.userPhone, "userPic", pic(userId),
                "workTypeName", m.workTypeName, "workerDays", money(confirmedDays(teamId, userId, month)),
                "workerNum", String.valueOf(clockDays(teamId, userId, month).size())));
    }

    private Object pageClockRecord(Req req) {
        List<Clock> all = clocks(req.get("teamId"), req.get("userId"), day(req.get("queryDate")));
        String type = req.get("clockType");
        if (!type.isEmpty()) {
            all.removeIf(c -> !String.valueOf(c.clockType).equals(type));
        }
        int size = Math.max(1, (int) num(req.get("size")));
        int current = Math.max(1, (int) num(req.get("current")));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        List<Object> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(clockEvent(all.get(i)));
        }
        return Resp.ok(Resp.map("current", current, "pages", pages, "records", records));
    }

    private Object getUserFaceList(Req req) {
        List<Object> up = new ArrayList<>();
        List<Object> notUp = new ArrayList<>();
        for (Db.Member m : onSite(req.get("teamId"), req.get("keyWord"))) {
            String userId = String.valueOf(m.userId);
            Db.User u = db.user(userId);
            String idCard = u == null || u.userIdCard.isEmpty() ? userId : u.userIdCard;
            if (u != null && !u.userPic.isEmpty()) {
                List<Object> ways = new ArrayList<>();
                for (int w : m.payWays) {
                    ways.add(Resp.map("payWayName", PAY_NAMES[w]));
                }
                up.add(Resp.map("idCard", idCard, "userName", u.userName, "userPic", u.userPic,
                        "uploadFace", m.uploadFace ? 1 : 0, "payWays", ways));
            } else {
                notUp.add(Resp.map("idCard", idCard, "userName", name(userId)));
            }
        }
        return Resp.ok(Resp.map("uploadNumer", String.valueOf(up.size()), "noUploadNumer", String.valueOf(notUp.size()),
                "uploadNumerList", up, "noUploadNumerList", notUp));
    }

    /** idCard is the ID-card number; some screens send the user id under that name. */
    private Object faceAddUser(Req req) {
        String teamId = req.get("teamId");
        String idCard = req.get("idCard");
        Db.Member member = null;
        for (Db.Member m : db.members(teamId)) {
            Db.User u = db.user(String.valueOf(m.userId));
            if (u != null && !idCard.isEmpty() && (idCard.equals(u.userIdCard) || idCard.equals(String.valueOf(u.userId)))) {
                member = m;
            }
        }
        if (member == null) {
            return Resp.fail("未找到该班组成员");
        }
        Req.Part file = req.file("file");
        if (file == null || file.data.length == 0) {
            return Resp.fail("请上传人脸照片");
        }
        Db.User u = db.user(String.valueOf(member.userId));
        u.userPic = db.saveFile(image(file.contentType), file.data);
        String now = Db.now();
        for (Db.Member m : db.members) {
            if (m.userId == u.userId) {
                m.updateTime = now;
            }
        }
        member.uploadFace = true;
        return Resp.ok("人脸录入成功", null);
    }

    /**
     * The app can't create geofences, so each team gets one on its first read: a 500 m circle
     * around a fixed centre (Tiananmen, Beijing, "lng,lat"), no polygon points.
     */
    private Object teamGeofences(Req req) {
        String teamId = req.get("teamId");
        if (db.team(teamId) == null) {
            return Resp.ok(new ArrayList<>());
        }
        Geofence g = geofences.get(teamId);
        if (g == null) {
            g = new Geofence();
            g.id = db.newId();
            g.teamId = teamId;
            g.center = "116.397428,39.90923";
            g.radius = 500;
            g.points = "";
            g.citycode = "010";
            geofences.put(teamId, g);
        }
        List<Object> out = new ArrayList<>();
        out.add(g);
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- wages

    /** One wage line: a point, bag or month record. */
    private static class Line {
        String salaryId;
        int payWay;
        String userId;
        /** yyyy-MM-dd (point, bag) or yyyy-MM (month). */
        String salaryDate;
        /** The day the line is counted on in charts. */
        String chartDay;
        double salary;
        String text;
    }

    /** The team's wage lines whose date starts with prefix (a month or a day). */
    private List<Line> lines(String teamId, String prefix) {
        List<Line> out = new ArrayList<>();
        for (PointRecord p : pointRecords.values()) {
            if (p.teamId.equals(teamId) && p.salaryDate.startsWith(prefix)) {
                out.add(line(p.id, 1, p.userId, p.salaryDate, p.salaryDate, p.confirmDay * p.daySalary,
                        p.salaryDate + " 点工 " + money(p.confirmDay) + "天 × " + money(p.daySalary) + "元"));
            }
        }
        for (BagRecord r : bagRecords.values()) {
            BagProject b = bagProjects.get(r.bagProId);
            if (r.teamId.equals(teamId) && r.date.startsWith(prefix) && b != null) {
                out.add(line(r.id, 2, r.userId, r.date, r.date, r.workAmount * r.price,
                        r.date + " 包工 " + b.bagName + " " + money(r.workAmount) + b.unitName + " × " + money(r.price) + "元"));
            }
        }
        for (MonthRecord r : monthRecords.values()) {
            if (r.teamId.equals(teamId) && (r.salaryDate.startsWith(prefix) || prefix.startsWith(r.salaryDate + "-"))) {
                String chartDay = r.createTime.startsWith(r.salaryDate) ? r.createTime.substring(0, 10)
                        : YearMonth.parse(r.salaryDate).atEndOfMonth().toString();
                if (chartDay.startsWith(prefix)) {
                    out.add(line(r.id, 3, r.userId, r.salaryDate, chartDay, r.monthSalary + r.subsidy - r.deduct,
                            r.salaryDate + " 月薪 " + money(r.monthSalary) + " + 补贴" + money(r.subsidy) + " - 扣款" + money(r.deduct)));
                }
            }
        }
        out.sort(Comparator.comparing((Line l) -> l.chartDay).reversed());
        return out;
    }

    private static Line line(long id, int payWay, String userId, String salaryDate, String chartDay, double salary, String text) {
        Line l = new Line();
        l.salaryId = String.valueOf(id);
        l.payWay = payWay;
        l.userId = userId;
        l.salaryDate = salaryDate;
        l.chartDay = chartDay;
        l.salary = salary;
        l.text = text;
        return l;
    }

    private Object getWageStatistics(Req req) {
        String type = req.get("type");
        double total = 0;
        Map<Integer, Double> perDay = new TreeMap<>();
        List<Object> list = new ArrayList<>();
        for (Line l : lines(req.get("teamId"), month(req.get("queryDate")))) {
            if (!type.isEmpty() && !type.equals("-1") && !type.equals(String.valueOf(l.payWay))) {
                continue;
            }
            total += l.salary;
            perDay.merge(Integer.parseInt(l.chartDay.substring(8)), l.salary, Double::sum);
            list.add(Resp.map("salaryId", l.salaryId, "payWay", String.valueOf(l.payWay), "payWayText", PAY_NAMES[l.payWay],
                    "salary", money(l.salary), "salaryDate", l.salaryDate, "userName", name(l.userId), "userPic", pic(l.userId)));
        }
        List<Object> shape = new ArrayList<>();
        perDay.forEach((d, v) -> shape.add(Resp.map("x", String.valueOf(d), "y", money(v))));
        return Resp.ok(Resp.map("totalSalary", money(total), "shapeList", shape, "list", list));
    }

    private Object getWagePointCalendar(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        String month = month(req.get("queryDate"));
        double days = 0;
        double total = 0;
        List<Object> list = new ArrayList<>();
        for (PointRecord p : pointRecords.values()) {
            if (p.teamId.equals(teamId) && p.userId.equals(userId) && p.salaryDate.startsWith(month)) {
                days += p.confirmDay;
                total += p.confirmDay * p.daySalary;
                list.add(Resp.map("days", Integer.parseInt(p.salaryDate.substring(8)), "salaryId", String.valueOf(p.id),
                        "confirmDay", money(p.confirmDay), "daySalary", money(p.confirmDay * p.daySalary)));
            }
        }
        return Resp.ok(Resp.map("totalConfirmDays", money(days), "totalSalary", money(total), "list", list));
    }

    private Object getWagePointDetails(Req req) {
        PointRecord p = pointRecords.get(id(req.get("salaryId")));
        if (p == null) {
            return Resp.fail("记录不存在");
        }
        return Resp.ok(Resp.map("billName", cn(p.salaryDate) + " 点工", "confirmDay", money(p.confirmDay),
                "createTime", p.createTime, "daySalary", money(p.daySalary), "remark", p.remark,
                "salary", money(p.confirmDay * p.daySalary), "salaryDate", p.salaryDate, "teamId", p.teamId,
                "userId", p.userId, "userName", name(p.userId), "userPic", pic(p.userId)));
    }

    private Object getWageBagCalendar(Req req) {
        BagProject b = bagProjects.get(id(req.get("bagProId")));
        if (b == null) {
            return Resp.fail("包工项目不存在");
        }
        String month = month(req.get("queryDate"));
        double amount = 0;
        double total = 0;
        List<Object> list = new ArrayList<>();
        for (BagRecord r : bagRecords.values()) {
            if (r.bagProId == b.bagId && r.date.startsWith(month)) {
                amount += r.workAmount;
                total += r.workAmount * r.price;
                list.add(Resp.map("days", Integer.parseInt(r.date.substring(8)), "salaryId", String.valueOf(r.id),
                        "bagSalary", money(r.workAmount * r.price), "workAmount", money(r.workAmount)));
            }
        }
        return Resp.ok(Resp.map("bagName", b.bagName, "unitName", b.unitName, "totalSalary", money(total),
                "totalWorkAmount", money(amount), "list", list));
    }

    private Object getWageBagDetails(Req req) {
        BagRecord r = bagRecords.get(id(req.get("salaryId")));
        BagProject b = r == null ? null : bagProjects.get(r.bagProId);
        if (b == null) {
            return Resp.fail("记录不存在");
        }
        return Resp.ok(Resp.map("bagName", b.bagName, "bagProId", String.valueOf(b.bagId), "bagSalary", money(r.price),
                "billName", cn(r.date) + " 包工", "createTime", r.createTime, "remark", r.remark, "salaryDate", r.date,
                "userName", name(r.userId), "userPic", pic(r.userId), "workAmount", money(r.workAmount),
                "salary", money(r.workAmount * r.price)));
    }

    private Object getWageMonthCalendar(Req req) {
        String year = String.valueOf(ymd(req.get("queryYear"))[0]);
        double total = 0;
        List<MonthRecord> found = new ArrayList<>();
        for (MonthRecord r : monthRecords.values()) {
            if (r.teamId.equals(req.get("teamId")) && r.userId.equals(req.get("userId")) && r.salaryDate.startsWith(year + "-")) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((MonthRecord r) -> r.salaryDate).reversed());
        List<Object> list = new ArrayList<>();
        for (MonthRecord r : found) {
            total += r.monthSalary + r.subsidy - r.deduct;
            list.add(Resp.map("createTime", r.createTime, "monthSalary", money(r.monthSalary + r.subsidy - r.deduct),
                    "salaryMonth", String.valueOf(Integer.parseInt(r.salaryDate.substring(5))),
                    "userName", name(r.userId), "userPic", pic(r.userId), "salaryId", String.valueOf(r.id)));
        }
        return Resp.ok(Resp.map("totalSalary", money(total), "list", list));
    }

    private Object getWageMonthDetails(Req req) {
        MonthRecord r = monthRecords.get(id(req.get("salaryId")));
        if (r == null) {
            return Resp.fail("记录不存在");
        }
        return Resp.ok(Resp.map("billName", cn(r.salaryDate) + " 月薪", "salary", money(r.monthSalary + r.subsidy - r.deduct),
                "monthSalary", money(r.monthSalary), "subsidySalary", money(r.subsidy), "deductSalary", money(r.deduct),
                "remark", r.remark, "teamId", r.teamId, "userId", r.userId, "userName", name(r.userId), "userPic", pic(r.userId)));
    }

    /**
     * One pay slip per member with wages in the month: earnings minus the month's advances, with a
     * one-page PDF listing the lines (made again when the lines change).
     */
    private Object getWageGrant(Req req) {
        String teamId = req.get("teamId");
        String month = month(req.get("queryDate"));
        Map<String, List<Line>> byUser = new LinkedHashMap<>();
        for (Line l : lines(teamId, month)) {
            byUser.computeIfAbsent(l.userId, k -> new ArrayList<>()).add(l);
        }
        double total = 0;
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byUser.entrySet()) {
            String userId = e.getKey();
            double earned = 0;
            int[] counts = new int[4];
            List<String> text = new ArrayList<>();
            text.add(cn(month) + " 工资单");
            text.add("班组: " + teamName(teamId) + "    姓名: " + name(userId));
            text.add("");
            for (Line l : e.getValue()) {
                earned += l.salary;
                counts[l.payWay]++;
                text.add(l.text + " = " + money(l.salary) + "元");
            }
            double borrowed = borrowed(teamId, userId, month);
            double net = earned - borrowed;
            text.add("");
            text.add("应发合计: " + money(earned) + "元");
            text.add("本月预支: " + money(borrowed) + "元");
            text.add("实发金额: " + money(net) + "元");
            PaySlip slip = paySlips.get(teamId + "|" + userId + "|" + month);
            if (slip == null) {
                slip = new PaySlip();
                slip.createTime = Db.today();
                paySlips.put(teamId + "|" + userId + "|" + month, slip);
            }
            if (!String.join("\n", text).equals(slip.text)) {
                slip.text = String.join("\n", text);
                slip.url = db.saveFile("application/pdf", ContractApi.pdf(text.get(0), text.subList(1, text.size())));
            }
            StringBuilder remark = new StringBuilder();
            for (int w = 1; w <= 3; w++) {
                if (counts[w] > 0) {
                    remark.append(remark.length() == 0 ? "" : "、").append(PAY_NAMES[w]).append(counts[w]).append("笔");
                }
            }
            if (borrowed > 0) {
                remark.append("，已预支").append(money(borrowed)).append("元");
            }
            total += net;
            list.add(Resp.map("billName", cn(month) + " 工资单", "confirmUrl", slip.url, "createTime", slip.createTime,
                    "formatSalary", String.format("%,.2f", net), "remark", remark.toString(), "state", 1, "stateText", "待确认",
                    "userName", name(userId), "userPic", pic(userId), "week", week(LocalDate.parse(slip.createTime))));
        }
        return Resp.ok(Resp.map("totalSalary", String.format("%,.2f", total), "list", list));
    }

    // ---------------------------------------------------------------- advances

    /** What a member may still draw on a month's wages: earned (or the set month salary) minus advances. */
    private double available(String teamId, String userId, String month) {
        double earned = 0;
        for (Line l : lines(teamId, month)) {
            earned += l.userId.equals(userId) ? l.salary : 0;
        }
        PayWay p = payWay(teamId, userId, 3);
        if (monthRecord(teamId, userId, month) == null && p.status == 1) {
            earned += num(p.wayNum);
        }
        return Math.max(0, earned - borrowed(teamId, userId, month));
    }

    private Object getUserBorrow(Req req) {
        String teamId = req.get("teamId");
        String month = month(req.get("borrowDate"));
        List<Object> out = new ArrayList<>();
        for (Db.Member m : onSite(teamId, req.get("keyWord"))) {
            String userId = String.valueOf(m.userId);
            double can = available(teamId, userId, month);
            out.add(Resp.map("userId", userId, "userName", name(userId), "userPic", pic(userId),
                    "borrowMoney", money(can), "borrowMoneyNum", can));
        }
        return Resp.ok(out);
    }

    private Object addUserBorrow(Req req) {
        String teamId = req.get("teamId");
        String userId = req.get("userId");
        if (db.member(teamId, userId) == null) {
            return Resp.fail("该成员不在班组中");
        }
        double money = num(req.get("borrowMoney"));
        if (!isNum(req.get("borrowMoney")) || money <= 0) {
            return Resp.fail("请输入预支金额");
        }
        String month = month(req.get("borrowDate"));
        double can = available(teamId, userId, month);
        if (money > can + 0.001) {
            return Resp.fail("超出可预支金额，最多可预支" + money(can) + "元");
        }
        Borrow b = new Borrow();
        b.id = db.newId();
        b.teamId = teamId;
        b.userId = userId;
        b.money = money;
        b.borrowDate = month;
        b.remark = req.get("remark");
        b.proofPic = req.file("proofFile") == null ? "" : db.saveFile(image(req.file("proofFile").contentType), req.file("proofFile").data);
        b.createDate = Db.now();
        borrows.put(b.id, b);
        return Resp.ok("预支成功", null);
    }

    private Object getWageBorrowList(Req req) {
        String month = month(req.get("borrowDate"));
        double total = 0;
        List<Object> list = new ArrayList<>();
        List<Borrow> found = new ArrayList<>();
        for (Borrow b : borrows.values()) {
            if (b.teamId.equals(req.get("teamId")) && b.borrowDate.equals(month)) {
                found.add(b);
            }
        }
        found.sort(Comparator.comparing((Borrow b) -> b.createDate).reversed());
        for (Borrow b : found) {
            total += b.money;
            list.add(Resp.map("id", String.valueOf(b.id), "borrowMoney", money(b.money),
                    "borrowMonth", String.valueOf(Integer.parseInt(month.substring(5))), "createDate", b.createDate,
                    "userName", name(b.userId), "userPic", pic(b.userId)));
        }
        return Resp.ok(Resp.map("totalMoney", money(total), "list", list));
    }

    private Object getWageBorrowDetails(Req req) {
        Borrow b = borrows.get(id(req.get("id")));
        if (b == null) {
            return Resp.fail("记录不存在");
        }
        return Resp.ok(Resp.map("billName", cn(b.borrowDate) + " 预支工资", "borrowDate", b.borrowDate,
                "borrowMoney", money(b.money), "createDate", b.createDate, "proofPic", b.proofPic, "remark", b.remark,
                "userName", name(b.userId), "userPic", pic(b.userId)));
    }

    // ---------------------------------------------------------------- home dashboard

    private Object getHomePage(Req req) {
        String teamId = req.get("teamId");
        String today = Db.today();
        double totalMoney = 0;
        double todaySalary = 0;
        for (Line l : lines(teamId, "")) {
            totalMoney += l.salary;
            if (l.salaryDate.equals(today) || l.payWay == 3 && monthRecords.get(Long.parseLong(l.salaryId)).createTime.startsWith(today)) {
                todaySalary += l.salary;
            }
        }
        double borrowMoney = 0;
        double todayBorrow = 0;
        for (Borrow b : borrows.values()) {
            if (b.teamId.equals(teamId)) {
                borrowMoney += b.money;
                todayBorrow += b.createDate.startsWith(today) ? b.money : 0;
            }
        }
        List<Db.Member> on = onSite(teamId, "");
        int worked = 0;
        int online = 0;
        for (Db.Member m : on) {
            List<Clock> cs = clocks(teamId, String.valueOf(m.userId), today);
            worked += cs.isEmpty() ? 0 : 1;
            online += !cs.isEmpty() && cs.get(cs.size() - 1).clockType == 1 ? 1 : 0;
        }
        int quit = 0;
        for (Db.Member m : db.members(teamId)) {
            quit += m.dekFlag == 1 && m.departureTime.startsWith(today) ? 1 : 0;
        }
        return Resp.ok(Resp.map("systemDate", Db.now(),
                "recordMoney", Resp.map("totalMoney", money(totalMoney), "borrowMoney", money(borrowMoney)),
                "todayWork", Resp.map("nowWorkNum", String.valueOf(worked), "notPlayClockNum", String.valueOf(on.size() - worked),
                        "onLineNum", String.valueOf(online)),
                "todayTally", Resp.map("todaySalary", money(todaySalary), "todayBorrow", money(todayBorrow)),
                "todayStaffTurnover", Resp.map("incumbencyNumber", String.valueOf(on.size()), "quitNumber", String.valueOf(quit))));
    }

    /** Members who clocked, per day of the month (queryDate, else this month) up to today. */
    private Object getInPlayClockShape(Req req) {
        String teamId = req.get("teamId");
        YearMonth ym = YearMonth.parse(month(req.get("queryDate")));
        List<Object> out = new ArrayList<>();
        for (int d = 1; d <= shownDays(ym); d++) {
            String day = ym.atDay(d).toString();
            Set<String> users = new LinkedHashSet<>();
            for (Clock c : clocks) {
                if (c.teamId.equals(teamId) && c.playTime.startsWith(day)) {
                    users.add(c.userId);
                }
            }
            out.add(Resp.map("x", String.valueOf(d), "y", String.valueOf(users.size())));
        }
        return Resp.ok(out);
    }

    /** Head count per day of the month: members who had joined by that day and not left before it. */
    private Object getTeamUserShape(Req req) {
        String teamId = req.get("teamId");
        YearMonth ym = YearMonth.parse(month(req.get("queryDate")));
        List<Object> out = new ArrayList<>();
        for (int d = 1; d <= shownDays(ym); d++) {
            String day = ym.atDay(d).toString();
            int n = 0;
            for (Db.Member m : db.members(teamId)) {
                boolean joined = m.joinTime.length() < 10 || m.joinTime.substring(0, 10).compareTo(day) <= 0;
                boolean stayed = m.dekFlag == 0 || m.departureTime.length() < 10 || m.departureTime.substring(0, 10).compareTo(day) > 0;
                n += joined && stayed ? 1 : 0;
            }
            out.add(Resp.map("x", String.valueOf(d), "y", String.valueOf(n)));
        }
        return Resp.ok(out);
    }

    /** Point and bag work recorded today, month salaries recorded for this month. */
    private Object getTodayRecord(Req req) {
        String teamId = req.get("teamId");
        String today = Db.today();
        List<Db.Member> on = onSite(teamId, "");
        List<Object> out = new ArrayList<>();
        for (int way = 1; way <= 3; way++) {
            if (!req.get("payWay").isEmpty() && !req.get("payWay").equals(String.valueOf(way))) {
                continue;
            }
            Set<String> users = new LinkedHashSet<>();
            double sum = 0;
            for (Line l : lines(teamId, way == 3 ? today.substring(0, 7) : today)) {
                if (l.payWay == way) {
                    users.add(l.userId);
                    sum += l.salary;
                }
            }
            int people = on.size();
            if (way == 2) {
                people = 0;
                for (Db.Member m : on) {
                    people += bagProjects(teamId, String.valueOf(m.userId)).stream().anyMatch(b -> b.status == 1) ? 1 : 0;
                }
            }
            out.add(Resp.map("payWay", way, "recordNumber", users.size(), "recordMoney", money(sum), "teamPeopleNumber", people));
        }
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    private PayWay payWay(String teamId, String userId, int way) {
        for (PayWay p : payWays) {
            if (p.teamId.equals(teamId) && p.userId.equals(userId) && p.payWay == way) {
                return p;
            }
        }
        PayWay p = new PayWay();
        p.wayId = db.newId();
        p.teamId = teamId;
        p.userId = userId;
        p.payWay = way;
        payWays.add(p);
        return p;
    }

    /** Whether a pay way is on; bag work is on while an active bag project exists, unless switched off. */
    private boolean payWayOn(String teamId, String userId, int way) {
        PayWay p = payWay(teamId, userId, way);
        if (way != 2) {
            return p.status == 1;
        }
        boolean anyBag = bagProjects(teamId, userId).stream().anyMatch(b -> b.status == 1);
        return anyBag && (!p.set || p.status == 1);
    }

    /** Keeps the member's set of pay ways (read by the team endpoints) in step. */
    private void syncPayWays(String teamId, String userId) {
        Db.Member m = db.member(teamId, userId);
        if (m == null) {
            return;
        }
        for (int way = 1; way <= 3; way++) {
            if (payWayOn(teamId, userId, way)) {
                m.payWays.add(way);
            } else {
                m.payWays.remove(way);
            }
        }
    }

    private List<BagProject> bagProjects(String teamId, String userId) {
        List<BagProject> out = new ArrayList<>();
        for (BagProject b : bagProjects.values()) {
            if (b.teamId.equals(teamId) && b.userId.equals(userId)) {
                out.add(b);
            }
        }
        return out;
    }

    /** All work amount recorded on a bag project. */
    private double bagTotal(long bagProId) {
        double sum = 0;
        for (BagRecord r : bagRecords.values()) {
            sum += r.bagProId == bagProId ? r.workAmount : 0;
        }
        return sum;
    }

    private BagRecord bagRecord(long bagProId, String day) {
        for (BagRecord r : bagRecords.values()) {
            if (r.bagProId == bagProId && r.date.equals(day)) {
                return r;
            }
        }
        return null;
    }

    private PointRecord pointRecord(String teamId, String userId, String day) {
        for (PointRecord p : pointRecords.values()) {
            if (p.teamId.equals(teamId) && p.userId.equals(userId) && p.salaryDate.equals(day)) {
                return p;
            }
        }
        return null;
    }

    private double confirmedDays(String teamId, String userId, String month) {
        double sum = 0;
        for (PointRecord p : pointRecords.values()) {
            sum += p.teamId.equals(teamId) && p.userId.equals(userId) && p.salaryDate.startsWith(month) ? p.confirmDay : 0;
        }
        return sum;
    }

    private MonthRecord monthRecord(String teamId, String userId, String month) {
        for (MonthRecord r : monthRecords.values()) {
            if (r.teamId.equals(teamId) && r.userId.equals(userId) && r.salaryDate.equals(month)) {
                return r;
            }
        }
        return null;
    }

    private double borrowed(String teamId, String userId, String month) {
        double sum = 0;
        for (Borrow b : borrows.values()) {
            sum += b.teamId.equals(teamId) && b.userId.equals(userId) && b.borrowDate.equals(month) ? b.money : 0;
        }
        return sum;
    }

    private void addClock(String teamId, String userId, int type, String time, String pic, String lat, String lng,
            String clientId, int checkFlag) {
        Clock c = new Clock();
        c.id = db.newId();
        c.teamId = teamId;
        c.userId = userId;
        c.clockType = type == 2 ? 2 : 1;
        c.playTime = time;
        c.playPic = pic;
        c.lat = lat;
        c.lng = lng;
        c.clientId = clientId;
        c.checkFlag = checkFlag;
        clocks.add(c);
    }

    /** A member's clock events of a day, oldest first. */
    private List<Clock> clocks(String teamId, String userId, String day) {
        List<Clock> out = new ArrayList<>();
        for (Clock c : clocks) {
            if (c.teamId.equals(teamId) && c.userId.equals(userId) && c.playTime.startsWith(day)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((Clock c) -> c.playTime));
        return out;
    }

    /** Days (yyyy-MM-dd) of a month on which the member clocked. */
    private Set<String> clockDays(String teamId, String userId, String month) {
        Set<String> out = new LinkedHashSet<>();
        for (Clock c : clocks) {
            if (c.teamId.equals(teamId) && c.userId.equals(userId) && c.playTime.startsWith(month)) {
                out.add(c.playTime.substring(0, 10));
            }
        }
        return out;
    }

    /** Members on site, filtered by name or phone. */
    private List<Db.Member> onSite(String teamId, String keyWord) {
        List<Db.Member> out = new ArrayList<>();
        for (Db.Member m : db.members(teamId)) {
            if (m.dekFlag == 0 && matches(String.valueOf(m.userId), keyWord)) {
                out.add(m);
            }
        }
        return out;
    }

    private boolean matches(String userId, String keyWord) {
        Db.User u = db.user(userId);
        return keyWord.isEmpty() || u != null && (u.userName.contains(keyWord) || u.userPhone.contains(keyWord));
    }

    private String name(String userId) {
        Db.User u = db.user(userId);
        return u == null ? "" : u.userName;
    }

    private String pic(String userId) {
        Db.User u = db.user(userId);
        return u == null ? "" : u.userPic;
    }

    private String teamName(String teamId) {
        Db.Team t = db.team(teamId);
        return t == null ? "" : t.bzName;
    }

    private static long id(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean isNum(String s) {
        try {
            Double.parseDouble(s.replace(",", "").trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static double num(String s) {
        return isNum(s) ? Double.parseDouble(s.replace(",", "").trim()) : 0;
    }

    /** An amount as plain text with at most two decimals: 120, 120.5, 0.25. */
    private static String money(double v) {
        return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String image(String contentType) {
        return contentType != null && contentType.startsWith("image/") ? contentType : "image/jpeg";
    }

    /**
     * Year, month and day numbers in any of "2024-05-03", "2024年05月03日", "2024-05", "2024" (0 where
     * absent); today's without a year.
     */
    private static int[] ymd(String s) {
        int[] out = new int[3];
        Matcher m = DIGITS.matcher(s == null ? "" : s);
        for (int i = 0; i < 3 && m.find(); i++) {
            out[i] = Integer.parseInt(m.group());
        }
        if (out[0] < 1000) {
            LocalDate now = LocalDate.now();
            return new int[]{now.getYear(), now.getMonthValue(), now.getDayOfMonth()};
        }
        return out;
    }

    /** The day given (or today), as yyyy-MM-dd. */
    private static String day(String s) {
        int[] d = ymd(s);
        try {
            return LocalDate.of(d[0], d[1], d[2]).toString();
        } catch (RuntimeException e) {
            return Db.today();
        }
    }

    /** The month given (or this month), as yyyy-MM. */
    private static String month(String s) {
        int[] d = ymd(s);
        try {
            return YearMonth.of(d[0], d[1]).toString();
        } catch (RuntimeException e) {
            return Db.today().substring(0, 7);
        }
    }

    /** How many days of the month have begun: all of a past month, up to today in this one. */
    private static int shownDays(YearMonth ym) {
        YearMonth now = YearMonth.now();
        return ym.isAfter(now) ? 0 : ym.equals(now) ? LocalDate.now().getDayOfMonth() : ym.lengthOfMonth();
    }

    /** "2024-05-03" -> "2024年05月03日", "2024-05" -> "2024年05月". */
    private static String cn(String date) {
        String[] p = date.split("-");
        return p[0] + "年" + p[1] + "月" + (p.length > 2 ? p[2] + "日" : "");
    }

    private static String week(LocalDate d) {
        return "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }
}
