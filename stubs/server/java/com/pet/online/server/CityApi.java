/*
 * Part of the stand-in for the app's backend (see PetServer): the same-city tab. Foster (rehoming) and
 * love (mating) ads with adoption applications and follows, help posts, review (focus) posts, health
 * circles with reports, pet shipping (consign) and door-feeding orders.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the foster, adopt, love, help, focus, health, consign and door paths to handlers over the
 * shared Store. ownedBy, mine and myPage filter a table, newest first, by the signed-in accountId.
 * deleteMine removes only the caller's rows named in a comma list, and fails when none is removed.
 * filtered requires exact petNature, petArea and petAge matches; a blank parameter matches any
 * row. signed falls back to the five newest rows. A foster's isAdoptFlag is "3" once adopted, "1"
 * when the viewer has applied, otherwise "2". addAdoption refuses the caller's own foster, an
 * adopted one or a repeat application before it raises countApply.
 */
final class CityApi extends Api {

    private static final String[] FOSTER_FIELDS = {"petNick", "petNature", "petType", "petAge", "petSex", "petImmune",
            "petRepellent", "petSterilization", "petHealth", "petPeople", "petPhone", "petArea", "petAdress",
            "petReason", "petFactor"};
    private static final String[] LOVE_FIELDS = {"petNick", "petNature", "petType", "petAge", "petSex", "petImmune",
            "petRepellent", "petFree", "petPhone", "petContent", "petArea", "petAdress"};
    private static final String[] ADOPT_FIELDS = {"adoptSex", "adoptAge", "adoptPet", "adoptLove", "adoptHome",
            "adoptNature", "adoptMoney", "adoptName", "adoptPhone"};
    private static final String[] CONSIGN_FIELDS = {"consignNick", "consignPhone", "consignPeople", "consignMobile",
            "consignNature", "consignTime", "consignType", "consignAge", "consignHeight", "consignWeight",
            "consignImmune", "consignLocation", "consignDestination"};
    private static final String[] DOOR_FIELDS = {"doorNick", "doorPhone", "doorAddress", "doorPetIds",
            "doorStartTime", "doorEndTime", "doorServices"};

    CityApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("foster/addPetPetsFoster", this::addFoster);
        router.on("foster/selectPetPetsFosterAll", r -> ok(array(newestFirst(store.table("fosters")), f -> foster(f, meId(r)))));
        router.on("foster/selectPetPetsFosterAlls", r -> filtered(r, "fosters", f -> foster(f, meId(r))));
        router.on("foster/selectPetPetsFosterById", this::fosterDetail);
        router.on("foster/selectPetPetsFosterByIds", this::fosterDetail);
        router.on("foster/selectPetPetsFosterByAccountId", r -> mine(r, "fosters", f -> foster(f, meId(r))));
        router.on("foster/petPetsFosterUpsFlag", r -> like(r, "ups:foster", "fosters", "fosterId", "countFosterUps"));
        router.on("foster/selectPetsFosterUpsByAccountId", this::followedFosters);
        router.on("foster/deletePetPetsFosterById", r -> deleteMine(r, "fosters", "id"));
        router.on("adopt/addPetPetsAdopt", this::addAdoption);
        router.on("adopt/selectPetPetsAdoptByAccountId", this::myAdoptions);

        router.on("love/addPetPetsLove", this::addLove);
        router.on("love/selectPetPetsLoveAll", r -> filtered(r, "loves", Api::view));
        router.on("love/selectPetPetsLoveById", this::loveDetail);
        router.on("love/selectPetPetsLoveByAccountId", r -> mine(r, "loves", Api::view));
        router.on("love/deletePetPetsLoveById", r -> deleteMine(r, "loves", "ids"));

        router.on("help/addPetHelp", this::addHelp);
        router.on("help/selectPetHelpAll", r -> helpPage(r, newestFirst(store.table("helps"))));
        router.on("help/selectPetHelpAlls", this::myHelps);
        router.on("help/selectPetHelpById", this::helpDetail);
        router.on("help/selectPetHelpByIds", this::helpDetail);
        router.on("help/selectPetHelpForSign", this::signedHelps);
        router.on("help/addPetHelpUps", r -> like(r, "up:help", "helps", "helpId", "helpUps"));

        router.on("focus/addPetFocus", this::addFocus);
        router.on("focus/selectPetFocusAll", r -> ok(page(newestFirst(store.table("focusPosts")), pageNum(r),
                pageSize(r, 10), f -> focusPost(f, meId(r)))));
        router.on("focus/selectPetFocusAlls", r -> ok(page(newestFirst(store.table("focusPosts")), pageNum(r),
                pageSize(r, 10), f -> focusPost(f, meId(r)))));
        router.on("focus/selectPetFocusByAccountFollow", this::myFocusPosts);
        router.on("focus/selectPetFocusById", this::focusDetail);
        router.on("focus/selectPetFocusByIds", this::focusDetail);
        router.on("focus/selectPetFocusBySign", r -> ok(array(signed("focusPosts", "focusSign"), f -> focusPost(f, meId(r)))));
        router.on("focus/addPetFocusUps", r -> like(r, "up:focus", "focusPosts", "focusId", "focusUps"));

        router.on("health/addPetHealthCircle", this::addCircle);
        router.on("health/selectPetHealthCircleHot", r -> ok(array(hotCircles(), c -> circle(c, meId(r)))));
        router.on("health/selectPetHealthCircleAll", r -> circlePage(r, newestFirst(store.table("circles"))));
        router.on("health/selectPetHealthCircleByCircleTitle", this::circlesByTitle);
        router.on("health/selectPetHealthCircleByAccountId", this::accountCircles);
        router.on("health/selectPetHealthCircleById", this::circleDetail);
        router.on("health/selectPetHealthCircleByIds", this::circleDetail);
        router.on("health/addPetHealthCircleUps", r -> like(r, "up:circle", "circles", "circleId", "circleUps"));
        router.on("health/addHealthCircleReport", r -> report(r, "circle", "circleId", "circles"));

        router.on("consign/addPetConsign", this::addConsign);
        router.on("consign/selectPetConsignByAccountId", r -> myPage(r, "consigns", Api::view));
        router.on("door/addPetDoor", this::addDoor);
        router.on("door/selectPetDoorByAccountId", r -> myPage(r, "doors", this::door));
    }

    // ---- shared ---------------------------------------------------------------------------------

    private JsonObject mine(Request r, String table, java.util.function.Function<JsonObject, JsonObject> view) {
        String me = meId(r);
        if (me == null) {
            return noLogin(new JsonArray());
        }
        return ok(array(ownedBy(table, me), view));
    }

    private JsonObject myPage(Request r, String table, java.util.function.Function<JsonObject, JsonObject> view) {
        String me = meId(r);
        if (me == null) {
            return noLogin(page(new ArrayList<>(), 1, 10, view));
        }
        return ok(page(ownedBy(table, me), pageNum(r), pageSize(r, 10), view));
    }

    private List<JsonObject> ownedBy(String table, String accountId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : newestFirst(store.table(table))) {
            if (stringField(row, "accountId").equals(accountId)) {
                list.add(row);
            }
        }
        return list;
    }

    /** Deletes the signed-in account's rows named in the csv parameter. */
    private JsonObject deleteMine(Request r, String table, String idsParam) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        int deleted = 0;
        for (String id : csv(r.param(idsParam))) {
            JsonObject row = store.find(table, id);
            if (row != null && stringField(row, "accountId").equals(me)) {
                store.delete(table, id);
                deleted++;
            }
        }
        return deleted == 0 ? fail(REFUSED, "没有可删除的内容", text("")) : ok("删除成功", text(""));
    }

    /** Page of fosters or loves filtered by petNature, petArea, petAge ("" = any). */
    private JsonObject filtered(Request r, String table, java.util.function.Function<JsonObject, JsonObject> view) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : newestFirst(store.table(table))) {
            boolean match = true;
            for (String field : new String[]{"petNature", "petArea", "petAge"}) {
                match &= blank(r.param(field)) || r.param(field).trim().equals(stringField(row, field));
            }
            if (match) {
                list.add(row);
            }
        }
        return ok(page(list, pageNum(r), pageSize(r, 10), view));
    }

    /** The rows marked as featured ("1" in signField); the five newest when none is. */
    private List<JsonObject> signed(String table, String signField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if ("1".equals(stringField(row, signField))) {
                list.add(row);
            }
        }
        return list.isEmpty() ? slice(newestFirst(store.table(table)), 1, 5) : list;
    }

    // ---- foster, adoption, love -----------------------------------------------------------------

    private JsonObject foster(JsonObject f, String viewer) {
        JsonObject o = view(f);
        String id = stringField(f, "id");
        boolean applied = false;
        for (JsonObject a : store.table("adoptions")) {
            applied |= stringField(a, "fosterId").equals(id) && stringField(a, "accountId").equals(viewer);
        }
        o.addProperty("isFosterUps", flag(store.marked("ups:foster", id, viewer)));
        o.addProperty("isAdoptFlag", "3".equals(stringField(f, "petFlag")) ? "3" : applied ? "1" : "2");
        return o;
    }

    private JsonObject addFoster(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject f = fromParts(r, "petImg", FOSTER_FIELDS);
        if (blank(stringField(f, "petNick"))) {
            return fail(REFUSED, "请填写宠物昵称", text(""));
        }
        f.addProperty("accountId", me);
        f.addProperty("petFlag", "1");
        f.addProperty("petIsSign", "0");
        f.addProperty("countFosterUps", "0");
        f.addProperty("countApply", "0");
        store.insert("fosters", f);
        return ok("发布成功", text(stringField(f, "id")));
    }

    private JsonObject fosterDetail(Request r) {
        JsonObject f = store.find("fosters", r.param("fosterId"));
        if (f == null) {
            return fail(REFUSED, "送养信息不存在", blankObject("id", "petNick", "petImg", "countFosterUps", "countApply",
                    "isFosterUps", "isAdoptFlag", "petFlag"));
        }
        return ok(foster(f, meId(r)));
    }

    private JsonObject followedFosters(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (JsonObject mark : newestFirst(store.marks("ups:foster", null, me))) {
            JsonObject f = store.find("fosters", stringField(mark, "targetId"));
            if (f != null) {
                JsonObject o = pick(mark, "id", "accountId", "createTime");
                o.addProperty("fosterId", stringField(f, "id"));
                o.add("petsFoster", foster(f, me));
                list.add(o);
            }
        }
        return ok(list);
    }

    private JsonObject addAdoption(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject f = store.find("fosters", r.param("fosterId"));
        if (f == null) {
            return fail(REFUSED, "送养信息不存在", text(""));
        }
        if (stringField(f, "accountId").equals(me)) {
            return fail(REFUSED, "不能申请自己发布的送养", text(""));
        }
        if ("3".equals(stringField(f, "petFlag"))) {
            return fail(REFUSED, "该宠物已被领养", text(""));
        }
        for (JsonObject a : store.table("adoptions")) {
            if (stringField(a, "fosterId").equals(stringField(f, "id")) && stringField(a, "accountId").equals(me)) {
                return fail(REFUSED, "您已经申请过了", text(""));
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("accountId", me);
        a.addProperty("fosterId", stringField(f, "id"));
        for (String field : ADOPT_FIELDS) {
            a.addProperty(field, r.param(field));
        }
        a.addProperty("adoptFlag", "0");
        store.insert("adoptions", a);
        bump(f, "countApply", 1);
        return ok("申请已提交", text(stringField(a, "id")));
    }

    private JsonObject myAdoptions(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : ownedBy("adoptions", me)) {
            JsonObject o = view(a);
            JsonObject f = store.find("fosters", stringField(a, "fosterId"));
            o.add("foster", f == null ? new JsonObject() : foster(f, me));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject addLove(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject love = fromParts(r, "petImg", LOVE_FIELDS);
        if (blank(stringField(love, "petNick"))) {
            return fail(REFUSED, "请填写宠物昵称", text(""));
        }
        love.addProperty("accountId", me);
        love.addProperty("petFlag", "1");
        store.insert("loves", love);
        return ok("发布成功", text(stringField(love, "id")));
    }

    private JsonObject loveDetail(Request r) {
        JsonObject love = store.find("loves", r.param("id"));
        return love == null ? fail(REFUSED, "相亲信息不存在", blankObject("id", "petNick", "petImg")) : ok(view(love));
    }

    // ---- help posts -----------------------------------------------------------------------------

    private JsonObject help(JsonObject h, String viewer, boolean comments) {
        JsonObject o = view(h);
        o.add("account", consumer(stringField(h, "accountId")));
        o.addProperty("helpUpsFlag", flag(store.marked("up:help", stringField(h, "id"), viewer)));
        o.add("commentList", comments ? commentList("help", stringField(h, "id"), viewer) : new JsonArray());
        return o;
    }

    private JsonObject addHelp(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject h = fromParts(r, "helpImg", "helpTitle", "helpContent");
        if (blank(stringField(h, "helpTitle")) || blank(stringField(h, "helpContent"))) {
            return fail(REFUSED, "请填写标题和内容", text(""));
        }
        h.addProperty("accountId", me);
        h.addProperty("helpUps", "0");
        h.addProperty("helpComments", "0");
        h.addProperty("helpFlag", "1");
        h.addProperty("helpDeleteFlag", "0");
        h.addProperty("helpSign", "0");
        h.addProperty("titleDate", Store.today());
        store.insert("helps", h);
        return ok("发布成功", text(stringField(h, "id")));
    }

    private JsonObject helpPage(Request r, List<JsonObject> helps) {
        String viewer = meId(r);
        JsonObject data = page(helps, pageNum(r), pageSize(r, 20), h -> help(h, viewer, false));
        data.add("data", data.get("list").deepCopy());
        return ok(data);
    }

    private JsonObject myHelps(Request r) {
        String me = meId(r);
        if (me == null) {
            JsonObject empty = page(new ArrayList<>(), 1, 10, Api::view);
            empty.add("data", new JsonArray());
            return noLogin(empty);
        }
        return helpPage(r, ownedBy("helps", me));
    }

    private JsonObject helpDetail(Request r) {
        JsonObject h = store.find("helps", r.param("helpId"));
        if (h == null) {
            JsonObject empty = new JsonObject();
            empty.add("commentList", new JsonArray());
            return fail(REFUSED, "帖子不存在", empty);
        }
        return ok(help(h, meId(r), true));
    }

    /** Featured help posts for the banners, flat (the banner bean has no nested objects). */
    private JsonObject signedHelps(Request r) {
        String viewer = meId(r);
        JsonArray list = new JsonArray();
        for (JsonObject h : signed("helps", "helpSign")) {
            JsonObject o = pick(h, "id", "accountId", "helpTitle", "helpContent", "helpImg", "helpUps", "helpComments",
                    "helpFlag", "helpDeleteFlag", "createTime");
            o.addProperty("helpUpsFlag", flag(store.marked("up:help", stringField(h, "id"), viewer)));
            o.addProperty("nickName", nick(stringField(h, "accountId")));
            o.addProperty("headImg", headImg(stringField(h, "accountId")));
            list.add(o);
        }
        return ok(list);
    }

    // ---- focus (review) posts -------------------------------------------------------------------

    private JsonObject focusPost(JsonObject f, String viewer) {
        JsonObject o = view(f);
        o.add("account", consumer(stringField(f, "accountId")));
        o.addProperty("focusUpsFlag", flag(store.marked("up:focus", stringField(f, "id"), viewer)));
        return o;
    }

    private JsonObject addFocus(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject f = fromParts(r, "focusImg", "focusTitle", "focusContent");
        if (blank(stringField(f, "focusTitle")) || blank(stringField(f, "focusContent"))) {
            return fail(REFUSED, "请填写标题和内容", text(""));
        }
        f.addProperty("accountId", me);
        f.addProperty("focusVideo", "");
        f.addProperty("focusUps", "0");
        f.addProperty("focusComments", "0");
        f.addProperty("focusSign", "0");
        f.addProperty("focusFlag", "1");
        f.addProperty("focusDeleteFlag", "0");
        store.insert("focusPosts", f);
        return ok("发布成功", text(stringField(f, "id")));
    }

    /** The app calls this for its "my posts" tab: the signed-in account's focus posts. */
    private JsonObject myFocusPosts(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(page(new ArrayList<>(), 1, 10, Api::view));
        }
        return ok(page(ownedBy("focusPosts", me), pageNum(r), pageSize(r, 10), f -> focusPost(f, me)));
    }

    private JsonObject focusDetail(Request r) {
        JsonObject f = store.find("focusPosts", r.param("focusId"));
        if (f == null) {
            JsonObject empty = new JsonObject();
            empty.add("commentList", new JsonArray());
            return fail(REFUSED, "帖子不存在", empty);
        }
        String viewer = meId(r);
        JsonObject o = focusPost(f, viewer);
        o.add("commentList", commentList("focus", stringField(f, "id"), viewer));
        return ok(o);
    }

    // ---- health circles -------------------------------------------------------------------------

    private JsonObject circle(JsonObject c, String viewer) {
        JsonObject o = view(c);
        o.addProperty("headImg", headImg(stringField(c, "accountId")));
        o.addProperty("nickName", nick(stringField(c, "accountId")));
        o.addProperty("circleUpsFlag", flag(store.marked("up:circle", stringField(c, "id"), viewer)));
        return o;
    }

    private List<JsonObject> hotCircles() {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject c : store.table("circles")) {
            if ("1".equals(stringField(c, "circleHot"))) {
                hot.add(c);
            }
        }
        return hot;
    }

    private JsonObject addCircle(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject c = fromParts(r, "circleImg", "circleTitle", "circleContent");
        if (blank(stringField(c, "circleTitle")) || blank(stringField(c, "circleContent"))) {
            return fail(REFUSED, "请填写标题和内容", text(""));
        }
        c.addProperty("accountId", me);
        c.addProperty("circleUps", "0");
        c.addProperty("circleCommons", "0");
        c.addProperty("circleHot", "0");
        c.addProperty("circleFlag", "1");
        store.insert("circles", c);
        return ok("发布成功", text(stringField(c, "id")));
    }

    /** {total, list and circleList: the page, hotCircle: the hot circles}. */
    private JsonObject circlePage(Request r, List<JsonObject> circles) {
        String viewer = meId(r);
        JsonObject data = page(circles, pageNum(r), pageSize(r, 10), c -> circle(c, viewer));
        // The topics screen shows hotCircle first and circleList after it: the regular ones.
        List<JsonObject> regular = new ArrayList<>(circles);
        regular.removeAll(hotCircles());
        data.add("circleList", array(slice(regular, pageNum(r), pageSize(r, 10)), c -> circle(c, viewer)));
        data.add("hotCircle", array(hotCircles(), c -> circle(c, viewer)));
        return ok(data);
    }

    private JsonObject circlesByTitle(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : newestFirst(store.table("circles"))) {
            if (stringField(c, "circleTitle").contains(r.param("circleTitle").trim())) {
                found.add(c);
            }
        }
        return circlePage(r, found);
    }

    private JsonObject accountCircles(Request r) {
        String accountId = blank(r.param("accountId")) ? meId(r) : r.param("accountId").trim();
        if (accountId == null) {
            return noLogin(page(new ArrayList<>(), 1, 10, Api::view));
        }
        String viewer = meId(r);
        return ok(page(ownedBy("circles", accountId), pageNum(r), pageSize(r, 10), c -> circle(c, viewer)));
    }

    private JsonObject circleDetail(Request r) {
        JsonObject c = store.find("circles", r.param("id"));
        JsonObject data = new JsonObject();
        if (c == null) {
            data.add("commentList", new JsonArray());
            data.add("petHealthCircle", new JsonObject());
            return fail(REFUSED, "话题不存在", data);
        }
        String viewer = meId(r);
        data.add("commentList", commentList("circle", stringField(c, "id"), viewer));
        data.add("petHealthCircle", circle(c, viewer));
        return ok(data);
    }

    // ---- orders ---------------------------------------------------------------------------------

    private JsonObject addConsign(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject c = fromParts(r, "consignImg", CONSIGN_FIELDS);
        if (blank(stringField(c, "consignNick")) || blank(stringField(c, "consignPhone"))) {
            return fail(REFUSED, "请填写联系人和电话", text(""));
        }
        c.addProperty("accountId", me);
        c.addProperty("consignFlag", "0");
        store.insert("consigns", c);
        return ok("提交成功", text(stringField(c, "id")));
    }

    private JsonObject addDoor(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject d = new JsonObject();
        for (String field : DOOR_FIELDS) {
            d.addProperty(field, r.param(field));
        }
        if (blank(stringField(d, "doorNick")) || blank(stringField(d, "doorPhone"))) {
            return fail(REFUSED, "请填写联系人和电话", text(""));
        }
        d.addProperty("accountId", me);
        d.addProperty("doorStatus", "0");
        d.addProperty("doorFlag", "1");
        store.insert("doors", d);
        return ok("提交成功", text(stringField(d, "id")));
    }

    private JsonObject door(JsonObject d) {
        JsonObject o = view(d);
        JsonArray pets = new JsonArray();
        for (String id : csv(stringField(d, "doorPetIds"))) {
            JsonObject pet = store.find("pets", id);
            if (pet != null) {
                pets.add(view(pet));
            }
        }
        o.add("petsList", pets);
        return o;
    }
}
