/*
 * Part of the stand-in for the app's backend (see PetServer): the user centre. Home pages, likes received,
 * follows and fans, collections, reading history, feedback, the account's pets and its diaries.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Maps the centre/, pets/ and diary/ paths to handlers that read and change the shared Store:
 * account rows, pets, diaries, browse rows, feedback and marks. A mark is a follow, collection or
 * like record kept by kind, target and account. A follow mark has the followed account as target
 * and the follower as account, so fans of an account are marks with that target and its follows
 * are marks with that account. Writing handlers answer noLogin when there is no signed-in id.
 * Updating or deleting a pet or diary needs its accountId to equal that id. Lists are put newest
 * first, then cut into pages.
 */
final class CentreApi extends Api {

    /** Collection kind -> the type number the collection list gives it (0 home, 1 vote, 2 recipe, 3 health). */
    private static final String[][] COLLECTIONS = {
            {"coll:homeArticle", "homeArticles", "0"}, {"coll:vertu", "vertus", "1"}, {"coll:recipe", "recipes", "2"},
            {"coll:healthArticle", "healthArticles", "3"}, {"coll:local", "localArticles", "4"},
            {"coll:focusArticle", "focusArticles", "5"}};

    CentreApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("centre/queryAccountHomePage", this::homePage);
        router.on("centre/queryAccountFavorInfo", r -> ok(favorInfo(userId(r))));
        router.on("centre/queryAccountFollow", r -> followList(r, false));
        router.on("centre/queryAccountFans", r -> followList(r, true));
        router.on("centre/addAccountFollow", this::follow);
        router.on("centre/deleteAccountFollow", this::unfollow);
        router.on("centre/getCollectionList", this::collections);
        router.on("centre/getBrowseArticleList", r -> readingLists(r, true));
        router.on("centre/getCollArticleList", r -> readingLists(r, false));
        router.on("centre/deleteArticleBrowseByAccountId", this::clearHistory);
        router.on("centre/addPetFeed", this::feedback);

        router.on("pets/addPetPets", this::addPet);
        router.on("pets/selectByAccountId", this::myPets);
        router.on("pets/updatePetPets", this::updatePet);
        router.on("pets/deletePetsById", this::deletePet);
        router.on("pets/selectById", this::pet);
        router.on("pets/petPetsUpsFlag", r -> like(r, "up:pet", "pets", "petId", "petFavor"));

        router.on("diary/addPetDiary", this::addDiary);
        router.on("diary/selectAllByAccountId", this::myDiaries);
        router.on("diary/selectPetDiaryById", this::diary);
        router.on("diary/deletePetDiaryById", this::deleteDiaries);
    }

    /** The userId parameter, or the signed-in account when it is empty. */
    private String userId(Request r) {
        String userId = r.param("userId");
        if (blank(userId)) {
            userId = meId(r);
        }
        return userId == null ? "" : userId.trim();
    }

    // ---- home page, follows ---------------------------------------------------------------------

    private JsonObject homePage(Request r) {
        String userId = userId(r);
        JsonObject account = store.find("accounts", userId);
        JsonObject data = new JsonObject();
        if (account == null) {
            data.add("account", new JsonObject());
            data.add("petsList", new JsonArray());
            return blank(r.param("userId")) && meId(r) == null ? noLogin(data) : fail(REFUSED, "用户不存在", data);
        }
        String viewer = meId(r);
        data.add("account", consumer(userId));
        data.add("petsList", array(petsOf(userId), p -> petView(p, viewer)));
        data.addProperty("countFavor", stringField(favorInfo(userId), "countFavor"));
        data.addProperty("fansNumber", String.valueOf(fans(userId)));
        data.addProperty("followNumber", String.valueOf(follows(userId)));
        data.addProperty("isFollow", flag(store.marked("follow", userId, viewer)));
        data.addProperty("nickID", stringField(account, "nickID"));
        data.addProperty("reCode", stringField(account, "invitationCode"));
        return ok(data);
    }

    private JsonObject followList(Request r, boolean fans) {
        String userId = userId(r);
        String viewer = meId(r);
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject mark : newestFirst(fans ? store.marks("follow", userId, null) : store.marks("follow", null, userId))) {
            String other = stringField(mark, fans ? "accountId" : "targetId");
            JsonObject o = new JsonObject();
            o.addProperty("id", other);
            o.addProperty("nickName", nick(other));
            o.addProperty("headImg", headImg(other));
            o.addProperty("extra", stringField(store.find("accounts", other), "extra"));
            o.addProperty("isFollow", flag(store.marked("follow", other, viewer)));
            people.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", people.size());
        JsonArray page = array(slice(people, pageNum(r), pageSize(r, 10)), JsonObject::deepCopy);
        data.add(fans ? "fansList" : "followList", page);
        data.add(fans ? "followList" : "fansList", new JsonArray());
        return ok(data);
    }

    private JsonObject follow(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        String target = r.param("accountFollowId").trim();
        if (store.find("accounts", target) == null) {
            return fail(REFUSED, "用户不存在", text(""));
        }
        if (target.equals(me)) {
            return fail(REFUSED, "不能关注自己", text(""));
        }
        if (store.marked("follow", target, me)) {
            return fail(REFUSED, "已经关注了", text(""));
        }
        store.mark("follow", target, me);
        return ok("关注成功", text(""));
    }

    private JsonObject unfollow(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        if (!store.unmark("follow", r.param("accountFollowId").trim(), me)) {
            return fail(REFUSED, "尚未关注", text(""));
        }
        return ok("已取消关注", text(""));
    }

    // ---- collections and reading history --------------------------------------------------------

    private JsonObject collections(Request r) {
        String userId = userId(r);
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject mark : newestFirst(allMarks(userId))) {
            marks.add(mark);
        }
        JsonObject data = new JsonObject();
        JsonArray articles = new JsonArray();
        JsonArray votes = new JsonArray();
        JsonArray recipes = new JsonArray();
        for (JsonObject mark : slice(marks, pageNum(r), pageSize(r, 10))) {
            String[] kind = kindOf(stringField(mark, "kind"));
            JsonObject row = store.find(kind[1], stringField(mark, "targetId"));
            if (row == null) {
                continue;
            }
            int type = Integer.parseInt(kind[2]);
            JsonObject o;
            if (type == 1) {
                o = pick(row, "id", "vertuName", "vertuImgs", "vertuComments");
                votes.add(o);
            } else if (type == 2) {
                o = pick(row, "id", "detailName", "detailTitle", "detailImg", "detailImgType", "detailVideo", "detailVideoImg");
                recipes.add(o);
            } else {
                o = pick(row, "id", "articleTitle", "articleImg", "articleImgType", "colName", "articleComments");
                if (blank(stringField(o, "colName"))) {
                    o.addProperty("colName", stringField(row, "typeName"));
                }
                articles.add(o);
            }
            o.addProperty("createTime", stringField(mark, "createTime"));
            o.addProperty("type", type);
        }
        data.addProperty("total", marks.size());
        data.add("collArticleList", articles);
        data.add("vertuList", votes);
        data.add("healthList", new JsonArray());
        data.add("detailList", recipes);
        return ok(data);
    }

    private List<JsonObject> allMarks(String accountId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject mark : store.marks(null, null, accountId)) {
            if (kindOf(stringField(mark, "kind")) != null) {
                list.add(mark);
            }
        }
        return list;
    }

    private static String[] kindOf(String kind) {
        for (String[] c : COLLECTIONS) {
            if (c[0].equals(kind)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Both reading lists (collArticleList: collected home articles; browseArticleList: the history), a
     * page of each; total counts the list of the screen that calls the path (the app's collection tab calls
     * getBrowseArticleList, its history tab getCollArticleList).
     */
    private JsonObject readingLists(Request r, boolean collectionTab) {
        JsonObject data = new JsonObject();
        data.addProperty("total", "0");
        data.add("collArticleList", new JsonArray());
        data.add("browseArticleList", new JsonArray());
        String me = meId(r);
        if (me == null) {
            return noLogin(data);
        }
        List<JsonObject> collected = new ArrayList<>();
        for (JsonObject mark : newestFirst(store.marks("coll:homeArticle", null, me))) {
            JsonObject a = store.find("homeArticles", stringField(mark, "targetId"));
            if (a != null) {
                collected.add(a);
            }
        }
        List<JsonObject> history = new ArrayList<>();
        for (JsonObject b : newestFirst(store.table("browses"))) {
            JsonObject a = stringField(b, "accountId").equals(me) ? store.find("homeArticles", stringField(b, "articleId")) : null;
            if (a != null) {
                history.add(a);
            }
        }
        int pageNum = pageNum(r);
        int pageSize = pageSize(r, 10);
        data.addProperty("total", String.valueOf(collectionTab ? collected.size() : history.size()));
        data.add("collArticleList", array(slice(collected, pageNum, pageSize), Api::view));
        data.add("browseArticleList", array(slice(history, pageNum, pageSize), Api::view));
        return ok(data);
    }

    private JsonObject clearHistory(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        store.table("browses").removeIf(b -> stringField(b, "accountId").equals(me));
        return ok("已清空", text(""));
    }

    private JsonObject feedback(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject row = new JsonObject();
        row.addProperty("accountId", me);
        row.addProperty("feedReason", r.param("feedReason"));
        row.addProperty("feedContent", r.param("feedContent"));
        row.addProperty("feedPhone", r.param("feedPhone"));
        store.insert("feedbacks", row);
        return ok("反馈成功", text(""));
    }

    // ---- pets -----------------------------------------------------------------------------------

    private static final String[] PET_FIELDS = {"petImg", "petName", "petType", "petSex", "petNature",
            "petConstellation", "petWeight", "petBirthday", "petState", "petStatus", "petTime", "petFood"};

    private List<JsonObject> petsOf(String accountId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.table("pets")) {
            if (stringField(p, "accountId").equals(accountId)) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject petView(JsonObject p, String viewer) {
        JsonObject o = view(p);
        o.addProperty("petAge", petAge(stringField(p, "petBirthday")));
        o.addProperty("petFavorFlag", flag(store.marked("up:pet", stringField(p, "id"), viewer)));
        return o;
    }

    /** Age from the birthday, e.g. "2岁3个月" or "5个月". */
    private static String petAge(String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            Calendar now = Calendar.getInstance();
            int months = (now.get(Calendar.YEAR) - born.get(Calendar.YEAR)) * 12
                    + now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
            if (now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
                months--;
            }
            months = Math.max(0, months);
            return months >= 12 ? months / 12 + "岁" + (months % 12 > 0 ? months % 12 + "个月" : "") : months + "个月";
        } catch (ParseException e) {
            return "";
        }
    }

    private JsonObject addPet(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        if (blank(r.param("petName"))) {
            return fail(REFUSED, "请填写宠物名字", text(""));
        }
        JsonObject pet = new JsonObject();
        pet.addProperty("accountId", me);
        for (String field : PET_FIELDS) {
            pet.addProperty(field, r.param(field));
        }
        pet.addProperty("petFavor", "0");
        pet.addProperty("tid", "");
        store.insert("pets", pet);
        return ok("添加成功", text(stringField(pet, "id")));
    }

    private JsonObject myPets(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(new JsonArray());
        }
        List<JsonObject> pets = petsOf(me);
        if (pets.isEmpty()) {
            return fail(REFUSED, "暂无宠物", new JsonArray());
        }
        return ok(array(pets, p -> petView(p, me)));
    }

    private JsonObject ownPet(Request r, String me) {
        JsonObject pet = store.find("pets", r.param("id"));
        return pet != null && stringField(pet, "accountId").equals(me) ? pet : null;
    }

    private JsonObject updatePet(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject pet = ownPet(r, me);
        if (pet == null) {
            return fail(REFUSED, "宠物不存在", text(""));
        }
        for (String field : PET_FIELDS) {
            if (r.params.containsKey(field) && !(field.equals("petImg") && blank(r.param(field)))) {
                pet.addProperty(field, r.param(field));
            }
        }
        return ok("修改成功", text(""));
    }

    private JsonObject deletePet(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject pet = ownPet(r, me);
        if (pet == null) {
            return fail(REFUSED, "宠物不存在", text(""));
        }
        store.delete("pets", stringField(pet, "id"));
        return ok("删除成功", text(""));
    }

    private JsonObject pet(Request r) {
        JsonObject pet = store.find("pets", r.param("id"));
        if (pet == null) {
            return fail(REFUSED, "宠物不存在", new JsonObject());
        }
        return ok(petView(pet, meId(r)));
    }

    // ---- diaries --------------------------------------------------------------------------------

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private JsonObject addDiary(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject diary = fromParts(r, "diaryImg", "diaryContent");
        if (blank(stringField(diary, "diaryContent")) && blank(stringField(diary, "diaryImg"))) {
            return fail(REFUSED, "日记内容不能为空", text(""));
        }
        diary.addProperty("accountId", stringField(me, "id"));
        diary.addProperty("nickName", stringField(me, "nickName"));
        diary.addProperty("diaryOpen", "1");
        diary.addProperty("week", WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]);
        store.insert("diaries", diary);
        return ok("发布成功", text(stringField(diary, "id")));
    }

    private JsonObject myDiaries(Request r) {
        String me = meId(r);
        if (me == null) {
            JsonObject empty = new JsonObject();
            empty.addProperty("total", 0);
            empty.add("list", new JsonArray());
            return noLogin(empty);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : newestFirst(store.table("diaries"))) {
            if (stringField(d, "accountId").equals(me)) {
                mine.add(d);
            }
        }
        return ok(page(mine, pageNum(r), pageSize(r, 20), Api::view));
    }

    private JsonObject diary(Request r) {
        String me = meId(r);
        JsonObject d = store.find("diaries", r.param("id"));
        if (d == null || !(stringField(d, "accountId").equals(me) || "1".equals(stringField(d, "diaryOpen")))) {
            return fail(REFUSED, "日记不存在", new JsonObject());
        }
        return ok(pick(d, "id", "accountId", "nickName", "diaryContent", "diaryImg", "diaryOpen", "createTime", "week"));
    }

    private JsonObject deleteDiaries(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        int deleted = 0;
        for (String id : csv(r.param("ids"))) {
            JsonObject d = store.find("diaries", id);
            if (d != null && stringField(d, "accountId").equals(me)) {
                store.delete("diaries", id);
                deleted++;
            }
        }
        return deleted == 0 ? fail(REFUSED, "日记不存在", text("")) : ok("删除成功", text(""));
    }
}
