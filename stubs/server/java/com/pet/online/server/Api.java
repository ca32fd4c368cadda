/*
 * Part of the stand-in for the app's backend (see PetServer): base of the handler groups, with the
 * {status, msg, data} envelope, paging ({total, list}, pageNum from 1) and small JSON helpers.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

abstract class Api {

    static final String OK = "2000";
    static final String NO_LOGIN = "1001";
    /** Any refusal the app only toasts (bad code, not found, not yours, nothing there). */
    static final String REFUSED = "2001";

    final Store store;

    Api(Store store) {
        this.store = store;
    }

    abstract void register(Router router);

    // ---- envelopes ------------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        return envelope(OK, "成功", data);
    }

    static JsonObject ok(String msg, JsonElement data) {
        return envelope(OK, msg, data);
    }

    static JsonObject fail(String status, String msg, JsonElement data) {
        return envelope(status, msg, data);
    }

    static JsonObject noLogin(JsonElement data) {
        return envelope(NO_LOGIN, "请重新登录", data);
    }

    static JsonObject envelope(String status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonPrimitive("") : data);
        return o;
    }

    static JsonPrimitive text(String value) {
        return new JsonPrimitive(value == null ? "" : value);
    }

    // ---- paging ---------------------------------------------------------------------------------

    static int pageNum(Request r) {
        return Math.max(1, r.num("pageNum", 1));
    }

    static int pageSize(Request r, int def) {
        int size = r.num("pageSize", def);
        return size <= 0 ? def : size;
    }

    static <T> List<T> slice(List<T> rows, int pageNum, int pageSize) {
        int from = (pageNum - 1) * pageSize;
        if (from >= rows.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** {total: item count, list: the requested page of views}. */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize, Function<JsonObject, JsonObject> view) {
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("list", array(slice(rows, pageNum, pageSize), view));
        return o;
    }

    static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(view.apply(row));
        }
        return array;
    }

    static JsonArray array(List<JsonObject> rows) {
        return array(rows, JsonObject::deepCopy);
    }

    // ---- records --------------------------------------------------------------------------------

    static String stringField(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intField(JsonObject o, String key) {
        return toInt(stringField(o, key), 0);
    }

    static int toInt(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    /** Adds delta to a counter kept as a digit string, never below 0. */
    static void bump(JsonObject row, String key, int delta) {
        row.addProperty(key, String.valueOf(Math.max(0, intField(row, key) + delta)));
    }

    /** An object with the named fields all "", the data of a refusal for screens that read it anyway. */
    static JsonObject blankObject(String... keys) {
        return pick(new JsonObject(), keys);
    }

    /** A copy of the named fields of a record ("" for an absent one). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            JsonElement e = from.get(key);
            o.add(key, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return o;
    }

    /** A record copy without the server's own bookkeeping fields (those starting with "_"). */
    static JsonObject view(JsonObject row) {
        JsonObject o = new JsonObject();
        for (String key : row.keySet()) {
            if (!key.startsWith("_")) {
                o.add(key, row.get(key).deepCopy());
            }
        }
        return o;
    }

    static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        for (String piece : (value == null ? "" : value).split(",")) {
            if (!piece.trim().isEmpty()) {
                list.add(piece.trim());
            }
        }
        return list;
    }

    /** Reversed copy: the tables keep creation order, the lists show the newest first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        java.util.Collections.reverse(list);
        return list;
    }

    /** "1" for yes, "2" for no: the app's per-viewer flags. */
    static String flag(boolean on) {
        return on ? "1" : "2";
    }

    // ---- accounts -------------------------------------------------------------------------------

    /** The signed-in account of the request, or null. */
    JsonObject me(Request r) {
        return store.account(r.token());
    }

    /** The id of the signed-in account, or null. */
    String meId(Request r) {
        JsonObject me = me(r);
        return me == null ? null : stringField(me, "id");
    }

    /** An account as the app's PetConsumerInfoBean. */
    JsonObject consumer(String accountId) {
        JsonObject a = store.find("accounts", accountId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", accountId == null ? "" : accountId);
            a.addProperty("nickName", "宠友");
        }
        JsonObject o = pick(a, "id", "phone", "nickName", "headImg", "age", "state", "birthday", "extra",
                "createTime", "job", "phoneVest", "gender", "province", "city", "area", "latitude", "longitude",
                "deviceType", "xtVersion", "regVersion", "levels", "invitationCode", "userInvitationFlag",
                "loginFlag", "isIM");
        o.addProperty("distance", "");
        o.addProperty("userId", stringField(a, "id"));
        return o;
    }

    String nick(String accountId) {
        return stringField(store.find("accounts", accountId), "nickName");
    }

    String headImg(String accountId) {
        return stringField(store.find("accounts", accountId), "headImg");
    }

    int fans(String accountId) {
        return store.marks("follow", accountId, null).size();
    }

    int follows(String accountId) {
        return store.marks("follow", null, accountId).size();
    }

    /** Likes an account received: on its comments, its food shows, its posts, its pets. */
    JsonObject favorInfo(String accountId) {
        int comment = 0;
        for (JsonObject c : store.table("comments")) {
            if (stringField(c, "accountId").equals(accountId)) {
                comment += intField(c, "commentFavor");
            }
        }
        int show = 0;
        for (JsonObject sh : store.table("shows")) {
            if (stringField(sh, "accountId").equals(accountId)) {
                show += intField(sh, "showUps");
            }
        }
        int posts = 0;
        for (JsonObject c : store.table("circles")) {
            if (stringField(c, "accountId").equals(accountId)) {
                posts += intField(c, "circleUps");
            }
        }
        for (JsonObject h : store.table("helps")) {
            if (stringField(h, "accountId").equals(accountId)) {
                posts += intField(h, "helpUps");
            }
        }
        for (JsonObject f : store.table("focusPosts")) {
            if (stringField(f, "accountId").equals(accountId)) {
                posts += intField(f, "focusUps");
            }
        }
        int pets = 0;
        JsonArray petsFavors = new JsonArray();
        for (JsonObject p : store.table("pets")) {
            if (stringField(p, "accountId").equals(accountId)) {
                pets += intField(p, "petFavor");
                petsFavors.add(pick(p, "petName", "petFavor"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("countFavor", String.valueOf(comment + show + posts + pets));
        o.addProperty("commentFavor", String.valueOf(comment));
        o.addProperty("showFavor", String.valueOf(show));
        o.addProperty("circleFavor", String.valueOf(posts));
        o.add("petsFavors", petsFavors);
        return o;
    }

    /** An account as the app's UserAccount (the sign-in answer). */
    JsonObject userAccount(JsonObject a, String token) {
        String id = stringField(a, "id");
        JsonObject o = pick(a, "birthday", "headImg", "gender", "firstLogin", "nickName", "extra", "job", "phone",
                "nickID", "invitationCode", "isIM");
        o.addProperty("accountId", id);
        o.addProperty("id", id);
        o.addProperty("token", token);
        o.addProperty("isLogin", "true");
        o.addProperty("fansNumber", String.valueOf(fans(id)));
        o.addProperty("followNumber", String.valueOf(follows(id)));
        o.addProperty("countFavor", stringField(favorInfo(id), "countFavor"));
        o.addProperty("imFlag", "0");
        o.addProperty("accId", "");
        o.addProperty("imToken", "");
        o.addProperty("userId", id);
        o.addProperty("neteaseToken", "");
        return o;
    }

    // ---- comments (one table for the ten kinds of target) ---------------------------------------

    /** Kind of commented target -> {table, id parameter/key, comment counter of the target}. */
    static final Map<String, String[]> TARGETS = new LinkedHashMap<>();

    static {
        TARGETS.put("homeArticle", new String[]{"homeArticles", "articleId", "articleComments"});
        TARGETS.put("vertu", new String[]{"vertus", "vertuId", "vertuComments"});
        TARGETS.put("local", new String[]{"localArticles", "articleId", "articleComments"});
        TARGETS.put("focusArticle", new String[]{"focusArticles", "articleId", "articleComments"});
        TARGETS.put("healthArticle", new String[]{"healthArticles", "articleId", "articleComments"});
        TARGETS.put("help", new String[]{"helps", "helpId", "helpComments"});
        TARGETS.put("focus", new String[]{"focusPosts", "focusId", "focusComments"});
        TARGETS.put("circle", new String[]{"circles", "circleId", "circleCommons"});
        TARGETS.put("recipe", new String[]{"recipes", "detailId", "detailFoodCommons"});
        TARGETS.put("show", new String[]{"shows", "showId", "showComments"});
    }

    private static final String[] TARGET_KEYS = {"articleId", "vertuId", "showId", "detailId", "helpId", "focusId", "circleId"};
    private static final String[] INFO_KEYS = {"articleInfo", "showInfo", "detailInfo", "helpInfo", "circleInfo"};

    /** The top-level comments of a target, newest first, each with its replies nested. */
    JsonArray commentList(String kind, String targetId, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : newestFirst(store.table("comments"))) {
            if (stringField(c, "kind").equals(kind) && stringField(c, "targetId").equals(targetId) && "0".equals(stringField(c, "commentPid"))) {
                list.add(commentJson(c, viewerId));
            }
        }
        return list;
    }

    /** A comment with the full key set every reader of the app expects, replies in replyCommentList. */
    JsonObject commentJson(JsonObject c, String viewerId) {
        String id = stringField(c, "id");
        JsonObject o = pick(c, "id", "accountId", "commentContent", "commentEnabled", "commentGrade", "commentType",
                "commentIcon", "commentNick", "commentFavor", "commentPid", "commentName", "createTime");
        o.addProperty("commentFlag", flag(store.marked("up:comment", id, viewerId)));
        for (String key : TARGET_KEYS) {
            o.addProperty(key, "");
        }
        for (String key : INFO_KEYS) {
            o.addProperty(key, "");
        }
        String[] target = TARGETS.get(stringField(c, "kind"));
        if (target != null) {
            o.addProperty(target[1], stringField(c, "targetId"));
        }
        o.addProperty("commentId", id);
        o.addProperty("type", 0);
        JsonArray replies = new JsonArray();
        for (JsonObject reply : store.table("comments")) {
            if (stringField(reply, "commentPid").equals(id)) {
                replies.add(commentJson(reply, viewerId));
            }
        }
        o.add("replyCommentList", replies);
        return o;
    }

    // ---- likes and toggles ----------------------------------------------------------------------

    /** Like ("1") or unlike ("2") of the target named by idParam; keeps the target's counter. */
    JsonObject like(Request r, String kind, String table, String idParam, String counter) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject row = store.find(table, r.param(idParam));
        if (row == null) {
            return fail(REFUSED, "内容不存在", text(""));
        }
        String id = stringField(row, "id");
        boolean marked = store.marked(kind, id, me);
        if ("1".equals(r.param("type"))) {
            if (marked) {
                return fail(REFUSED, "已经点过赞了", text(""));
            }
            store.mark(kind, id, me);
            bump(row, counter, 1);
            return ok("点赞成功", text(""));
        }
        if ("2".equals(r.param("type"))) {
            if (!marked) {
                return fail(REFUSED, "还没有点赞", text(""));
            }
            store.unmark(kind, id, me);
            bump(row, counter, -1);
            return ok("已取消点赞", text(""));
        }
        return fail(REFUSED, "参数错误", text(""));
    }

    /**
     * Server-decided toggle (collections, the home article like) of the target named by idParam:
     * {clickFlag: "1" now on, "2" now off}; counter may be null.
     */
    JsonObject toggle(Request r, String kind, String table, String idParam, String counter) {
        JsonObject data = new JsonObject();
        data.addProperty("clickFlag", "2");
        String me = meId(r);
        if (me == null) {
            return noLogin(data);
        }
        JsonObject row = store.find(table, r.param(idParam));
        if (row == null) {
            return fail(REFUSED, "内容不存在", data);
        }
        String id = stringField(row, "id");
        boolean on = !store.marked(kind, id, me);
        if (on) {
            store.mark(kind, id, me);
        } else {
            store.unmark(kind, id, me);
        }
        if (counter != null) {
            bump(row, counter, on ? 1 : -1);
        }
        data.addProperty("clickFlag", flag(on));
        if (kind.startsWith("up:")) {
            return ok(on ? "点赞成功" : "已取消点赞", data);
        }
        return ok(on ? "收藏成功" : "已取消收藏", data);
    }

    /** Stores a report on a target (the app toasts the answer; the reports are only kept). */
    JsonObject report(Request r, String kind, String idParam, String table) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        if (store.find(table, r.param(idParam)) == null) {
            return fail(REFUSED, "内容不存在", text(""));
        }
        JsonObject row = new JsonObject();
        row.addProperty("accountId", me);
        row.addProperty("kind", kind);
        row.addProperty("targetId", r.param(idParam));
        row.addProperty("reportContent", r.param("reportContent"));
        store.insert("reports", row);
        return ok("举报成功", text(""));
    }

    /** A page in the PageInfo shape (pageNum, pageSize, total, pages, list, ...). */
    static JsonObject pageInfo(List<JsonObject> rows, int pageNum, int pageSize, Function<JsonObject, JsonObject> view) {
        int total = rows.size();
        int pages = (total + pageSize - 1) / pageSize;
        List<JsonObject> list = slice(rows, pageNum, pageSize);
        JsonObject o = new JsonObject();
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("size", list.size());
        o.addProperty("startRow", list.isEmpty() ? 0 : (pageNum - 1) * pageSize + 1);
        o.addProperty("endRow", list.isEmpty() ? 0 : (pageNum - 1) * pageSize + list.size());
        o.addProperty("total", String.valueOf(total));
        o.addProperty("pages", pages);
        o.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        o.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        o.addProperty("isFirstPage", pageNum == 1);
        o.addProperty("isLastPage", pageNum >= pages);
        o.addProperty("hasPreviousPage", pageNum > 1);
        o.addProperty("hasNextPage", pageNum < pages);
        o.addProperty("navigatePages", 8);
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            nums.add(String.valueOf(i));
        }
        o.add("navigatepageNums", nums);
        o.addProperty("navigateFirstPage", pages > 0 ? 1 : 0);
        o.addProperty("navigateLastPage", pages);
        o.addProperty("firstPage", pages > 0 ? 1 : 0);
        o.addProperty("lastPage", pages);
        o.add("list", array(list, view));
        return o;
    }

    /** The fields of a multipart create, stored with the account and the uploaded files as URLs. */
    JsonObject fromParts(Request r, String fileField, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.addProperty(field, r.param(field));
        }
        List<String> urls = new ArrayList<>();
        for (Request.Upload upload : r.files(fileField)) {
            urls.add(store.saveUpload(upload));
        }
        row.addProperty(fileField, String.join(",", urls));
        return row;
    }
}
