// Part of the stand-in backend (see StandInServer).
package dgserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server's in-memory store of the entities every part shares: users, teams, members, files. */
public class Db {

    public static class User {
        public long userId;
        public String userPhone = "";
        public String userName = "";
        public String userSex = "";
        public String userIdCard = "";
        public String nation = "";
        public String userBirthdayCard = "";
        public String userSignOrg = "";
        public String userValidCard = "";
        public String addrDetails = "";
        /** Face photo URL, "" until one is uploaded. */
        public String userPic = "";
        public String idCardFrontFile = "";
        public String idCardBackFile = "";
        public String idCardHandheldFile = "";
        /** Registered under the real name (ID card given). */
        public boolean isRegister;
    }

    public static class Team {
        public long teamId;
        public long ownerUserId;
        public String bzName = "";
        public String siteId = "";
        public String siteName = "";
        public String laborCompanyId = "";
        public String laborCompanyName = "";
    }

    /** A user's membership in a team. */
    public static class Member {
        public long teamId;
        public long userId;
        public String workTypeId = "";
        public String workTypeName = "";
        /** 0 on site, 1 left. */
        public int dekFlag;
        public String departureTime = "";
        public String updateTime = "";
        /** Face photo uploaded for this team. */
        public boolean uploadFace;
        /** When the user (last) joined the team, "yyyy-MM-dd HH:mm:ss". */
        public String joinTime = "";
        /** Pay ways switched on for this member (1 点工, 2 包工, 3 月薪), kept by the pay-way endpoints. */
        public final java.util.TreeSet<Integer> payWays = new java.util.TreeSet<>();
        /** The member's payroll card for this team (a card of TeamApi's user banks), "" when none. */
        public String ubId = "";
        public String bankName = "";
        public String bankCard = "";
        public String bankAddress = "";
    }

    public static class Blob {
        public final String contentType;
        public final byte[] data;

        Blob(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final StandInServer server;
    private long nextId = 1000;
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<Long, Team> teams = new LinkedHashMap<>();
    public final List<Member> members = new ArrayList<>();
    private final Map<String, Blob> blobs = new LinkedHashMap<>();

    Db(StandInServer server) {
        this.server = server;
    }

    public synchronized long newId() {
        return ++nextId;
    }

    public User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.userPhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User newUser(String phone) {
        User user = new User();
        user.userId = newId();
        user.userPhone = phone;
        users.put(user.userId, user);
        return user;
    }

    /** A new token for the user. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        return token;
    }

    public Team team(String teamId) {
        try {
            return teams.get(Long.parseLong(teamId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Member member(String teamId, String userId) {
        for (Member m : members) {
            if (String.valueOf(m.teamId).equals(teamId) && String.valueOf(m.userId).equals(userId)) {
                return m;
            }
        }
        return null;
    }

    /** The members of a team, those who left included. */
    public List<Member> members(String teamId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) {
            if (String.valueOf(m.teamId).equals(teamId)) {
                out.add(m);
            }
        }
        return out;
    }

    public User user(String userId) {
        try {
            return users.get(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keeps a file and returns the URL it is served under. */
    public String saveFile(String contentType, byte[] data) {
        String id = UUID.randomUUID().toString().replace("-", "");
        blobs.put(id, new Blob(contentType, data));
        return server.origin() + "files/" + id;
    }

    public String saveFile(Req.Part part) {
        return part == null ? "" : saveFile(part.contentType, part.data);
    }

    public Blob blob(String id) {
        return blobs.get(id);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
