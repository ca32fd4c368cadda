/*
 * Part of the stand-in for the app's backend (see PetServer): the food tab. Banner ads, recipes by
 * category with details, collections and reports, and the users' food shows (photos of what they cooked)
 * with likes, reports and deletion.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FoodsApi extends Api {

    FoodsApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("foods/selectPetFoodsAdsAll", r -> ok(array(store.table("foodAds"))));
        router.on("foods/selectFoodsSpecialById", this::recipes);
        router.on("foods/selectFoodsSpecialDetailById", this::recipeDetail);
        router.on("foods/selectFoodsSpecialDetailByIds", this::recipeDetail);
        router.on("foods/addPetFoodsSpecialDetailCollection", this::collect);
        router.on("foods/addFoodsSpecialDetailReport", r -> report(r, "recipe", "detailId", "recipes"));

        router.on("foods/addPetFoodsShow", this::addShow);
        router.on("foods/selectPetFoodsShowAll", r -> shows(r, forRecipe(r.param("detailId"))));
        router.on("foods/selectPetFoodsShowAlls", r -> shows(r, forRecipe(r.param("detailId"))));
        router.on("foods/selectPetFoodsShowByUserId", this::userShows);
        router.on("foods/selectPetFoodsShowById", this::showDetail);
        router.on("foods/selectPetFoodsShowByIds", this::showDetail);
        router.on("foods/addPetFoodsShowUps", r -> like(r, "up:show", "shows", "showId", "showUps"));
        router.on("foods/deleteFoodsShowById", this::deleteShow);
        router.on("foods/addFoodsShowReport", r -> report(r, "show", "showId", "shows"));
    }

    // ---- recipes --------------------------------------------------------------------------------

    /**
     * A recipe as the app's PetFoodsSpecialListBean; detailFoodFlag is the viewer's collection state as the
     * video list reads it ("2" collected, "1" not).
     */
    private JsonObject recipe(JsonObject row, String viewer) {
        JsonObject o = view(row);
        o.addProperty("detailFoodFlag", store.marked("coll:recipe", stringField(row, "id"), viewer) ? "2" : "1");
        return o;
    }

    /** Recipes of a category: typeId, or one of the categories listed in the recipe's _typeIds. */
    private List<JsonObject> ofCategory(String typeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.table("recipes")) {
            boolean match = blank(typeId) || stringField(row, "typeId").equals(typeId.trim());
            if (row.has("_typeIds")) {
                for (com.google.gson.JsonElement e : row.getAsJsonArray("_typeIds")) {
                    match |= e.getAsString().equals(typeId.trim());
                }
            }
            if (match) {
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject recipes(Request r) {
        String viewer = meId(r);
        return ok(page(ofCategory(r.param("typeId")), pageNum(r), pageSize(r, 20), row -> recipe(row, viewer)));
    }

    private JsonObject recipeDetail(Request r) {
        String viewer = meId(r);
        JsonObject row = store.find("recipes", r.param("id"));
        JsonObject data = new JsonObject();
        data.add("commentList", new JsonArray());
        data.add("showList", new JsonArray());
        data.add("recommList", new JsonArray());
        data.addProperty("showNumber", "0");
        data.addProperty("collectionFlag", "2");
        if (row == null) {
            data.add("details", new JsonObject());
            return fail(REFUSED, "食谱不存在", data);
        }
        String id = stringField(row, "id");
        List<JsonObject> shows = forRecipe(id);
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : ofCategory(stringField(row, "typeId"))) {
            if (other != row && related.size() < 4) {
                related.add(other);
            }
        }
        data.add("details", recipe(row, viewer));
        data.add("commentList", commentList("recipe", id, viewer));
        data.addProperty("showNumber", String.valueOf(shows.size()));
        data.add("showList", array(slice(shows, 1, 4), sh -> show(sh, viewer)));
        data.add("recommList", array(related, Api::view));
        data.addProperty("collectionFlag", flag(store.marked("coll:recipe", id, viewer)));
        return ok(data);
    }

    /** Collection toggle answering {clickFlag: 1 now collected, 2 not} as a number. */
    private JsonObject collect(Request r) {
        JsonObject answer = toggle(r, "coll:recipe", "recipes", "detailId", null);
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("clickFlag", Integer.parseInt(stringField(data, "clickFlag")));
        return answer;
    }

    // ---- shows ----------------------------------------------------------------------------------

    private JsonObject show(JsonObject sh, String viewer) {
        JsonObject o = view(sh);
        String id = stringField(sh, "id");
        o.addProperty("showUpsFlag", flag(store.marked("up:show", id, viewer)));
        o.addProperty("showDeleteFlag", flag(stringField(sh, "accountId").equals(viewer)));
        o.add("commentList", commentList("show", id, viewer));
        return o;
    }

    /** The shows of a recipe, newest first (all shows when detailId is empty). */
    private List<JsonObject> forRecipe(String detailId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sh : newestFirst(store.table("shows"))) {
            if (blank(detailId) || stringField(sh, "detailId").equals(detailId.trim())) {
                list.add(sh);
            }
        }
        return list;
    }

    private JsonObject shows(Request r, List<JsonObject> list) {
        String viewer = meId(r);
        return ok(page(list, pageNum(r), pageSize(r, 10), sh -> show(sh, viewer)));
    }

    private JsonObject userShows(Request r) {
        String userId = blank(r.param("userId")) ? meId(r) : r.param("userId").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sh : newestFirst(store.table("shows"))) {
            if (stringField(sh, "accountId").equals(userId)) {
                list.add(sh);
            }
        }
        return shows(r, list);
    }

    private JsonObject addShow(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return fail("-1", "请登录", text(""));
        }
        JsonObject sh = fromParts(r, "showImg", "detailId", "showContent");
        if (blank(stringField(sh, "showContent")) && blank(stringField(sh, "showImg"))) {
            return fail(REFUSED, "请填写内容或选择图片", text(""));
        }
        if (!blank(stringField(sh, "detailId")) && store.find("recipes", stringField(sh, "detailId")) == null) {
            return fail(REFUSED, "食谱不存在", text(""));
        }
        sh.addProperty("accountId", stringField(me, "id"));
        sh.addProperty("accountNick", stringField(me, "nickName"));
        sh.addProperty("accountImg", stringField(me, "headImg"));
        sh.addProperty("showUps", "0");
        sh.addProperty("showComments", "0");
        sh.addProperty("showFlag", "1");
        store.insert("shows", sh);
        return ok("发布成功", text(stringField(sh, "id")));
    }

    private JsonObject showDetail(Request r) {
        JsonObject sh = store.find("shows", r.param("showId"));
        if (sh == null) {
            JsonObject empty = new JsonObject();
            empty.add("commentList", new JsonArray());
            return fail(REFUSED, "作品不存在", empty);
        }
        return ok(show(sh, meId(r)));
    }

    private JsonObject deleteShow(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject sh = store.find("shows", r.param("id"));
        if (sh == null || !stringField(sh, "accountId").equals(me)) {
            return fail(REFUSED, "作品不存在", text(""));
        }
        store.delete("shows", stringField(sh, "id"));
        return ok("删除成功", text(""));
    }
}
