// Part of the stand-in backend (see StandInServer): SMS codes, login, registration, the profile.
package dgserver;

import java.util.Random;

/** User endpoints. */
public class UserApi {

    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        Db db = s.db;

        // No SMS gateway here: the code goes to the server's console, never into the reply.
        s.route("api/sms/open/sendSms/v1", req -> {
            String phone = req.get("userPhone");
            if (!phone.matches("1\\d{10}")) {
                return Resp.fail("请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return Resp.ok("验证码已发送", null);
        });

        s.route("api/appUser/open/login/v1", req -> {
            String phone = req.get("userPhone");
            String code = db.smsCodes.get(phone);
            if (code == null || !code.equals(req.get("code"))) {
                return Resp.fail("验证码错误");
            }
            db.smsCodes.remove(phone);
            Db.User user = db.userByPhone(phone);
            if (user == null) {
                user = db.newUser(phone);
            }
            return Resp.ok("登录成功", Resp.map("authorization", db.login(user),
                    "isRegister", user.isRegister, "user", userBean(user)));
        });

        s.route("api/appUser/open/check-user-phone/v1", req -> {
            Db.User user = db.userByPhone(req.get("userPhone"));
            return Resp.ok(Resp.map("isRegister", user != null && user.isRegister));
        });

        // Real-name registration: the ID card's fields and photos, the face photo when given.
        s.route("api/appUser/open/addAppUser/v1", req -> {
            String phone = req.get("userPhone");
            if (phone.isEmpty() || req.get("userIdCard").isEmpty()) {
                return Resp.fail("请完善身份信息");
            }
            Db.User user = db.userByPhone(phone);
            if (user == null) {
                user = db.newUser(phone);
            } else if (user.isRegister) {
                return Resp.fail("该手机号已注册");
            }
            user.userName = req.get("userName");
            user.userSex = req.get("userSex");
            user.userValidCard = req.get("userValidCard");
            user.userBirthdayCard = req.get("userBirthdayCard");
            user.userSignOrg = req.get("userSignOrg");
            user.userIdCard = req.get("userIdCard");
            user.nation = req.get("nation");
            user.addrDetails = req.get("addrDetails");
            user.idCardFrontFile = db.saveFile(req.file("idCardFrontFile"));
            user.idCardBackFile = db.saveFile(req.file("idCardBackFile"));
            if (req.file("idCardHandheldFile") != null) {
                user.idCardHandheldFile = db.saveFile(req.file("idCardHandheldFile"));
                user.userPic = user.idCardHandheldFile;
            }
            user.isRegister = true;
            return Resp.ok("注册成功", Resp.map("authorization", db.login(user), "user", userBean(user)));
        });

        s.route("api/appUser/getUserInfo/v1", req -> {
            Db.User u = req.user;
            return Resp.ok(Resp.map("userName", u.userName, "userPhone", u.userPhone,
                    "userIdCard", u.userIdCard, "address", u.addrDetails, "usrPic", u.userPic));
        });

        // A new phone number, confirmed by a code sent to it.
        s.route("api/appUser/modifyUser/v1", req -> {
            String phone = req.get("userPhone");
            if (phone.equals(req.user.userPhone)) {
                return Resp.fail("新手机号不能与原手机号相同");
            }
            String code = db.smsCodes.get(phone);
            if (code == null || !code.equals(req.get("code"))) {
                return Resp.fail("验证码错误");
            }
            if (db.userByPhone(phone) != null) {
                return Resp.fail("该手机号已注册");
            }
            db.smsCodes.remove(phone);
            req.user.userPhone = phone;
            return Resp.ok("修改成功", null);
        });

        s.route("api/appVersion/open/latest", req -> Resp.ok(Resp.map("versionCode", 1, "versionName", "1.0.0",
                "downloadUrl", "", "content", "", "force", false)));
    }

    static Object userBean(Db.User u) {
        return Resp.map("userId", String.valueOf(u.userId), "userName", u.userName,
                "userPhone", u.userPhone, "userPic", u.userPic);
    }
}
