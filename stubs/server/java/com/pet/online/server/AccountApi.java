/*
 * Part of the stand-in for the app's backend (see PetServer): accounts and sign-in (SMS codes printed on the
 * console in place of the SMS gateway, password, third-party ids), profile, invitation codes, interest
 * tags, people nearby, the system switches, the version record and the single-file upload.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class AccountApi extends Api {

    /**
     * The refusal of the code sign-ins: the sign-in screen toasts its msg in SMS mode and asks for a phone
     * to bind in third-party mode (it shows nothing for other refusals there).
     */
    private static final String LOGIN_REFUSED = "-1";

    AccountApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("account/sendSms", this::sendSms);
        router.on("account/sendSmsInfo", this::sendSms);
        router.on("account/loginVerify", this::loginVerify);
        router.on("account/loginByPassword", this::loginByPassword);
        router.on("account/loginByWeChat", r -> loginByPlatform(r, "openWId"));
        router.on("account/loginBySina", r -> loginByPlatform(r, "openBId"));
        router.on("account/loginByQQ", r -> loginByPlatform(r, "openQId"));
        router.on("account/queryAccount", this::queryAccount);
        router.on("account/logout", this::logout);
        router.on("account/checkAccount", this::checkAccount);
        router.on("account/updatePetAccountPhone", this::updatePhone);
        router.on("account/modifyPasswordByPhone", this::modifyPassword);
        router.on("account/forgetPassword", this::forgetPassword);
        router.on("account/updateAccount", this::updateAccount);
        router.on("account/regRecomCode", this::regRecomCode);
        router.on("account/recomList", this::recomList);
        router.on("tag/selectPetTagList", r -> ok(array(store.table("tags"))));
        router.on("accTag/addPetAccountTag", this::addAccountTags);
        router.on("push/addPetJpushUser", this::addNearbyUser);
        router.on("push/selectPetJpushUserAround", this::nearbyUsers);
        router.on("web/nolimit/com", r -> ok(store.object("nolimit").deepCopy()));
        router.on("app/androidVersion", r -> ok(store.object("version").deepCopy()));
        router.on("file/upload", this::upload);
    }

    // ---- SMS codes ------------------------------------------------------------------------------

    private JsonObject sendSms(Request r) {
        String phone = r.param("phoneVO").trim();
        if (!phone.matches("\\d{5,20}")) {
            return fail(REFUSED, "请输入正确的手机号", text(""));
        }
        store.sendSms(phone);
        return ok("验证码已发送", text(""));
    }

    // ---- sign-in --------------------------------------------------------------------------------

    private JsonObject loginVerify(Request r) {
        String phone = r.param("phoneVO").trim();
        if (!store.checkSms(phone, r.param("smsVO"))) {
            return fail(LOGIN_REFUSED, "验证码错误", new JsonObject());
        }
        JsonObject account = byField("phone", phone);
        boolean created = account == null;
        if (created) {
            account = createAccount(phone);
            linkRecommender(account, r.param("recomCode"));
        }
        return signedIn(account, r, created);
    }

    private JsonObject loginByPassword(Request r) {
        JsonObject account = byField("phone", r.param("phoneVO").trim());
        if (account == null) {
            return fail(REFUSED, "该手机号尚未注册", new JsonObject());
        }
        if (blank(stringField(account, "password"))) {
            return fail(REFUSED, "该账号未设置密码，请用验证码登录", new JsonObject());
        }
        if (!stringField(account, "password").equals(r.param("passwordVO"))) {
            return fail(REFUSED, "密码错误", new JsonObject());
        }
        return signedIn(account, r, false);
    }

    /** Finds the account by its platform id; without one, binds the phone given with its SMS code. */
    private JsonObject loginByPlatform(Request r, String idField) {
        String openId = r.param(idField).trim();
        if (blank(openId)) {
            return fail(REFUSED, "第三方账号信息缺失", new JsonObject());
        }
        JsonObject account = byField(idField, openId);
        if (account != null) {
            return signedIn(account, r, false);
        }
        String phone = r.param("phoneVO").trim();
        if (blank(phone)) {
            return fail(LOGIN_REFUSED, "请绑定手机号", new JsonObject());
        }
        if (!store.checkSms(phone, r.param("smsVO"))) {
            return fail(LOGIN_REFUSED, "验证码错误", new JsonObject());
        }
        account = byField("phone", phone);
        boolean created = account == null;
        if (created) {
            account = createAccount(phone);
            linkRecommender(account, r.param("recomCode"));
        }
        account.addProperty(idField, openId);
        return signedIn(account, r, created);
    }

    private JsonObject signedIn(JsonObject account, Request r, boolean created) {
        for (String field : new String[]{"latitude", "longitude", "deviceType", "xtVersion", "regVersion", "phoneVest"}) {
            if (!blank(r.param(field))) {
                account.addProperty(field, r.param(field));
            }
        }
        String token = store.issueToken(stringField(account, "id"));
        JsonObject data = userAccount(account, token);
        return created ? fail("0000", "注册成功", data) : ok("登录成功", data);
    }

    private JsonObject createAccount(String phone) {
        String id = store.newId();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("phone", phone);
        a.addProperty("password", "");
        a.addProperty("nickID", id);
        a.addProperty("nickName", "用户" + id);
        a.addProperty("headImg", store.baseUrl + "img/avatar.png");
        a.addProperty("gender", "");
        a.addProperty("birthday", "");
        a.addProperty("age", "");
        a.addProperty("job", "");
        a.addProperty("extra", "");
        a.addProperty("state", "1");
        a.addProperty("province", "");
        a.addProperty("city", "");
        a.addProperty("area", "");
        a.addProperty("latitude", "");
        a.addProperty("longitude", "");
        a.addProperty("deviceType", "");
        a.addProperty("xtVersion", "");
        a.addProperty("regVersion", "");
        a.addProperty("phoneVest", "");
        a.addProperty("levels", "1");
        a.addProperty("invitationCode", newInvitationCode());
        a.addProperty("userInvitationFlag", "0");
        a.addProperty("loginFlag", "1");
        a.addProperty("isIM", "0");
        a.addProperty("firstLogin", "true");
        a.addProperty("recommenderId", "");
        a.addProperty("tagIds", "");
        a.addProperty("tagNature", "");
        return store.insert("accounts", a);
    }

    private String newInvitationCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt((int) (Math.random() * letters.length())));
            }
            if (byField("invitationCode", code.toString()) == null) {
                return code.toString();
            }
        }
    }

    private void linkRecommender(JsonObject account, String code) {
        JsonObject recommender = blank(code) ? null : byField("invitationCode", code.trim().toUpperCase());
        if (recommender != null && recommender != account) {
            account.addProperty("recommenderId", stringField(recommender, "id"));
        }
    }

    private JsonObject byField(String field, String value) {
        if (blank(value)) {
            return null;
        }
        for (JsonObject a : store.table("accounts")) {
            if (value.equals(stringField(a, field))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject queryAccount(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(new JsonObject());
        }
        return ok(userAccount(me, r.token()));
    }

    private JsonObject logout(Request r) {
        store.dropToken(r.token());
        return ok("已退出登录", text(""));
    }

    // ---- phone and password ---------------------------------------------------------------------

    private JsonObject checkAccount(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        String phone = r.param("phone").trim();
        if (!phone.equals(stringField(me, "phone"))) {
            return fail(REFUSED, "手机号与当前账号不一致", text(""));
        }
        if (!store.checkSms(phone, r.param("code"))) {
            return fail(REFUSED, "验证码错误", text(""));
        }
        return ok("验证成功", text(""));
    }

    private JsonObject updatePhone(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        String phone = r.param("phone").trim();
        JsonObject other = byField("phone", phone);
        if (other != null && other != me) {
            return fail(REFUSED, "该手机号已被绑定", text(""));
        }
        if (!store.checkSms(phone, r.param("code"))) {
            return fail(REFUSED, "验证码错误", text(""));
        }
        me.addProperty("phone", phone);
        return ok("手机号已更换", text(""));
    }

    private JsonObject modifyPassword(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        String phone = r.param("phoneVO").trim();
        if (!phone.equals(stringField(me, "phone"))) {
            return fail(REFUSED, "手机号与当前账号不一致", text(""));
        }
        return setPassword(me, phone, r);
    }

    private JsonObject forgetPassword(Request r) {
        String phone = r.param("phoneVO").trim();
        JsonObject account = byField("phone", phone);
        if (account == null) {
            return fail(REFUSED, "该手机号尚未注册", text(""));
        }
        return setPassword(account, phone, r);
    }

    private JsonObject setPassword(JsonObject account, String phone, Request r) {
        String password = r.param("passwordVO");
        if (password.trim().length() < 6) {
            return fail(REFUSED, "密码至少6位", text(""));
        }
        if (!store.checkSms(phone, r.param("smsVO"))) {
            return fail(REFUSED, "验证码错误", text(""));
        }
        account.addProperty("password", password);
        return ok("密码设置成功", text(""));
    }

    // ---- profile --------------------------------------------------------------------------------

    private JsonObject updateAccount(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        for (String field : new String[]{"nickName", "gender", "birthday", "job", "extra"}) {
            if (r.params.containsKey(field) && !"null".equals(r.param(field))) {
                me.addProperty(field, r.param(field));
            }
        }
        if (!blank(r.param("headImg"))) {
            me.addProperty("headImg", r.param("headImg"));
        }
        if (!blank(r.param("lat"))) {
            me.addProperty("latitude", r.param("lat"));
        }
        if (!blank(r.param("lng"))) {
            me.addProperty("longitude", r.param("lng"));
        }
        me.addProperty("age", age(stringField(me, "birthday")));
        return ok("修改成功", text(""));
    }

    private static String age(String birthday) {
        try {
            Date born = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
            Calendar then = Calendar.getInstance();
            then.setTime(born);
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return String.valueOf(Math.max(0, years));
        } catch (ParseException e) {
            return "";
        }
    }

    private JsonObject regRecomCode(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        if (!blank(stringField(me, "recommenderId"))) {
            return fail(REFUSED, "您已填写过邀请码", text(""));
        }
        JsonObject recommender = byField("invitationCode", r.param("recomCode").trim().toUpperCase());
        if (recommender == null) {
            return fail(REFUSED, "邀请码不存在", text(""));
        }
        if (recommender == me) {
            return fail(REFUSED, "不能填写自己的邀请码", text(""));
        }
        me.addProperty("recommenderId", stringField(recommender, "id"));
        return ok("邀请码已提交", text(""));
    }

    private JsonObject recomList(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            JsonObject answer = noLogin(new JsonArray());
            answer.addProperty("isRecom", "0");
            return answer;
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : store.table("accounts")) {
            if (stringField(a, "recommenderId").equals(stringField(me, "id"))) {
                list.add(pick(a, "id", "nickName", "headImg"));
            }
        }
        JsonObject answer = ok(list);
        answer.addProperty("isRecom", blank(stringField(me, "recommenderId")) ? "0" : "1");
        return answer;
    }

    private JsonObject addAccountTags(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        me.addProperty("tagIds", String.join(",", csv(r.param("tagIds"))));
        me.addProperty("tagNature", r.param("nature"));
        me.addProperty("firstLogin", "false");
        return ok("保存成功", text(""));
    }

    // ---- people nearby --------------------------------------------------------------------------

    private JsonObject addNearbyUser(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject row = null;
        for (JsonObject u : store.table("nearbyUsers")) {
            if (stringField(u, "accountId").equals(stringField(me, "id"))) {
                row = u;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("accountId", stringField(me, "id"));
            store.insert("nearbyUsers", row);
        }
        for (String field : new String[]{"userId", "userImg", "userName", "userSex", "userAge", "userSign",
                "userLat", "userLng"}) {
            row.addProperty(field, r.param(field));
        }
        row.addProperty("userGeoHash", "");
        return ok("保存成功", text(""));
    }

    /** Users with a known place (from push/addPetJpushUser, or the account's sign-in/profile place), nearest first. */
    private JsonObject nearbyUsers(Request r) {
        String meId = meId(r);
        double lat = toDouble(r.param("userLat"));
        double lng = toDouble(r.param("userLng"));
        List<JsonObject> users = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject u : store.table("nearbyUsers")) {
            seen.add(stringField(u, "accountId"));
            if (!stringField(u, "accountId").equals(meId)) {
                users.add(view(u));
            }
        }
        for (JsonObject a : store.table("accounts")) {
            String id = stringField(a, "id");
            if (seen.contains(id) || id.equals(meId) || blank(stringField(a, "latitude")) || blank(stringField(a, "longitude"))) {
                continue;
            }
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("accountId", id);
            u.addProperty("userId", id);
            u.addProperty("userImg", stringField(a, "headImg"));
            u.addProperty("userName", stringField(a, "nickName"));
            u.addProperty("userSex", stringField(a, "gender"));
            u.addProperty("userAge", stringField(a, "age"));
            u.addProperty("userSign", stringField(a, "extra"));
            u.addProperty("userLat", stringField(a, "latitude"));
            u.addProperty("userLng", stringField(a, "longitude"));
            u.addProperty("userGeoHash", "");
            u.addProperty("createTime", stringField(a, "createTime"));
            users.add(u);
        }
        for (JsonObject u : users) {
            u.addProperty("distance", distanceKm(lat, lng, stringField(u, "userLat"), stringField(u, "userLng")));
        }
        users.sort((a, b) -> Double.compare(toDouble(stringField(a, "distance")), toDouble(stringField(b, "distance"))));
        JsonObject data = new JsonObject();
        data.addProperty("total", users.size());
        data.add("userList", array(slice(users, Math.max(1, r.num("pageNum", 1)), 20), JsonObject::deepCopy));
        return ok(data);
    }

    static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km with two decimals, "" when a place is unknown. */
    static String distanceKm(double lat, double lng, String toLat, String toLng) {
        double lat2 = toDouble(toLat);
        double lng2 = toDouble(toLng);
        if (Double.isNaN(lat) || Double.isNaN(lng) || Double.isNaN(lat2) || Double.isNaN(lng2)) {
            return "";
        }
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return String.format(java.util.Locale.ROOT, "%.2f", km);
    }

    // ---- upload ---------------------------------------------------------------------------------

    private JsonObject upload(Request r) {
        List<Request.Upload> files = r.files("file");
        if (files.isEmpty()) {
            return fail(REFUSED, "没有收到文件", text(""));
        }
        return ok("上传成功", text(store.saveUpload(files.get(0))));
    }
}
