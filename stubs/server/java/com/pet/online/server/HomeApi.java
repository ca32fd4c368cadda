/*
 * Part of the stand-in for the app's backend (see PetServer): the home tab and the articles. Columns, the
 * recommend feed, column pages, notices, specials, activities, hot words and search; the four article
 * families (home, local, focus, health) with their details, likes and collections; the A/B votes (vertu).
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeApi extends Api {

    HomeApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("home/getColLabels", r -> ok(store.object("columns").deepCopy()));
        router.on("home/recommend", this::recommend);
        router.on("home/getArticleByColLabel", this::columnArticles);
        router.on("home/getInfo", r -> ok(page(store.table("notices"), pageNum(r), pageSize(r, 10), Api::view)));
        router.on("home/moreSpecial", r -> ok(page(store.table("specials"), pageNum(r), pageSize(r, 10), Api::view)));
        router.on("home/moreActivity", r -> ok(page(store.table("activities"), pageNum(r), pageSize(r, 10), Api::view)));
        router.on("home/getSpecialDetailById", this::specialDetail);
        router.on("words/searchWords", this::hotWords);
        router.on("article/searchArticles", this::searchArticles);
        router.on("article/selectPetArticleByTag", this::articlesByTag);

        router.on("home/getArticleDetailById", r -> detail(r, "homeArticle", "article", "articleList", "colId"));
        router.on("home/getArticleDetailByIds", r -> detail(r, "homeArticle", "article", "articleList", "colId"));
        router.on("home/collectionArticleById", r -> toggle(r, "coll:homeArticle", "homeArticles", "articleId", null));
        router.on("home/clickArticleById", r -> toggle(r, "up:homeArticle", "homeArticles", "articleId", "articleGiveups"));

        router.on("local/selectPetLocalArticleAll", this::localArticles);
        router.on("local/selectPetLocalArticleById", r -> detail(r, "local", "petLocalArticle", "LocalArticleList", "colId"));
        router.on("local/selectPetLocalArticleByIds", r -> detail(r, "local", "petLocalArticle", "LocalArticleList", "colId"));
        router.on("local/addLocalArticleUps", r -> like(r, "up:local", "localArticles", "articleId", "articleGiveups"));
        router.on("local/addPetLocalArticleCollection", r -> toggle(r, "coll:local", "localArticles", "articleId", null));

        router.on("focus/selectPetFocusArticleTypeAll", r -> nonEmpty(store.table("focusArticleTypes")));
        router.on("focus/selectPetFocusArticleAllByTypeId", r -> ok(page(ofType("focusArticles", r.param("typeId")),
                pageNum(r), pageSize(r, 20), Api::view)));
        router.on("focus/selectPetFocusArticleById", r -> detail(r, "focusArticle", "petFocusArticle", "FocusArticleList", "typeId"));
        router.on("focus/selectPetFocusArticleByIds", r -> detail(r, "focusArticle", "petFocusArticle", "FocusArticleList", "typeId"));
        router.on("focus/addFocusArticleUps", r -> like(r, "up:focusArticle", "focusArticles", "articleId", "articleGiveups"));
        router.on("focus/addPetFocusArticleCollection", r -> toggle(r, "coll:focusArticle", "focusArticles", "articleId", null));

        router.on("health/selectPetHealthArticleTypeAll", r -> ok(array(store.table("healthArticleTypes"))));
        router.on("health/selectPetHealthArticleAlls", r -> ok(page(store.table("healthArticles"), pageNum(r),
                pageSize(r, 10), Api::view)));
        router.on("health/selectPetHealthArticleAllByTypeId", r -> ok(page(ofType("healthArticles", r.param("typeId")),
                pageNum(r), pageSize(r, 10), Api::view)));
        router.on("health/selectPetHealthArticleById", r -> detail(r, "healthArticle", "petHealthArticle", "healthArticleList", "typeId"));
        router.on("health/selectPetHealthArticleByIds", r -> detail(r, "healthArticle", "petHealthArticle", "healthArticleList", "typeId"));
        router.on("health/addHealthArticleUps", r -> like(r, "up:healthArticle", "healthArticles", "articleId", "articleGiveups"));
        router.on("health/addPetHealthArticleCollection", r -> toggle(r, "coll:healthArticle", "healthArticles", "articleId", null));

        router.on("vertu/selectPetVertuListAll", this::vertuList);
        router.on("vertu/selectPetVertuListAlls", this::vertuPage);
        router.on("vertu/selectPetVertuById", this::vertuDetail);
        router.on("vertu/selectPetVertuByIds", this::vertuDetail);
        router.on("vertu/addPetVertuCollection", r -> toggle(r, "coll:vertu", "vertus", "vertuId", null));
        router.on("vertu/addPetVertuUps", this::vote);
    }

    // ---- home feed ------------------------------------------------------------------------------

    private JsonObject recommend(Request r) {
        List<JsonObject> articles = new ArrayList<>();
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject a : store.table("homeArticles")) {
            if ("1".equals(stringField(a, "articleRecommend"))) {
                articles.add(a);
            }
            if ("1".equals(stringField(a, "articleTop"))) {
                top.add(a);
            }
        }
        JsonArray specials = new JsonArray();
        for (JsonObject special : store.table("specials")) {
            if ("1".equals(stringField(special, "specialRecommend"))) {
                JsonObject o = pick(special, "id", "colId", "specialTitle", "specialImg", "createTime");
                List<JsonObject> inSpecial = specialArticles(special);
                o.add("ofArticle", inSpecial.isEmpty() ? new JsonObject()
                        : pick(inSpecial.get(0), "id", "articleTitle", "articleImg", "createTime"));
                specials.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("ads", array(ads("1"), Api::view));
        data.add("activity", array(slice(store.table("activities"), 1, 3), Api::view));
        data.add("specialList", specials);
        data.add("article", array(slice(articles, pageNum(r), pageSize(r, 10)), Api::view));
        data.add("articleTop", array(top, Api::view));
        data.addProperty("total", String.valueOf(articles.size()));
        return ok(data);
    }

    private List<JsonObject> ads(String place) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ad : store.table("homeAds")) {
            if (stringField(ad, "adsPlace").equals(place)) {
                list.add(ad);
            }
        }
        return list;
    }

    private JsonObject columnArticles(Request r) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject a : store.table("homeArticles")) {
            if (stringField(a, "colId").equals(r.param("colLabelVO"))) {
                articles.add(a);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(articles.size()));
        data.add("articleList", array(slice(articles, pageNum(r), pageSize(r, 10)), Api::view));
        data.add("adsImgList", array(blank(r.param("adsPlace")) ? new ArrayList<>() : ads(r.param("adsPlace")), Api::view));
        return ok(data);
    }

    private List<JsonObject> specialArticles(JsonObject special) {
        return store.findListed("homeArticles", special, "_articleIds");
    }

    private JsonObject specialDetail(Request r) {
        JsonObject special = store.find("specials", r.param("id"));
        JsonObject data = new JsonObject();
        if (special == null) {
            data.add("special", blankObject("id", "specialTitle", "specialImg", "specialImages", "specialContent"));
            data.addProperty("total", 0);
            data.add("articleList", new JsonArray());
            return fail(REFUSED, "专题不存在", data);
        }
        List<JsonObject> articles = specialArticles(special);
        data.add("special", view(special));
        data.addProperty("total", articles.size());
        data.add("articleList", array(slice(articles, pageNum(r), pageSize(r, 10)), Api::view));
        return ok(data);
    }

    private JsonObject hotWords(Request r) {
        List<JsonObject> words = store.table("hotWords");
        return words.isEmpty() ? fail(REFUSED, "暂无数据", new JsonArray()) : ok(array(words));
    }

    private JsonObject searchArticles(Request r) {
        String title = r.param("title").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.table("homeArticles")) {
            if (stringField(a, "articleTitle").contains(title) || stringField(a, "articleName").contains(title)) {
                found.add(a);
            }
        }
        return ok(pageInfo(found, pageNum(r), pageSize(r, 10), Api::view));
    }

    /** Articles carrying one of the signed-in account's interest tags (all articles when it chose none). */
    private JsonObject articlesByTag(Request r) {
        JsonObject me = me(r);
        List<JsonObject> found = new ArrayList<>();
        if (me != null) {
            List<String> mine = csv(stringField(me, "tagIds"));
            for (JsonObject a : store.table("homeArticles")) {
                boolean match = mine.isEmpty();
                for (String tag : csv(stringField(a, "articleTag"))) {
                    match |= mine.contains(tag);
                }
                if (match) {
                    found.add(a);
                }
            }
        }
        List<JsonObject> page = slice(found, Math.max(1, r.num("page", 1)), 10);
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("articleList", array(page, Api::view));
        data.add("list", array(page, Api::view));
        return me == null ? noLogin(data) : ok(data);
    }

    // ---- article families -----------------------------------------------------------------------

    private JsonObject localArticles(Request r) {
        List<JsonObject> page = slice(store.table("localArticles"), pageNum(r), pageSize(r, 10));
        JsonObject data = new JsonObject();
        data.addProperty("total", store.table("localArticles").size());
        data.add("articleList", array(page, Api::view));
        data.add("list", array(page, Api::view));
        return ok(data);
    }

    private List<JsonObject> ofType(String table, String typeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.table(table)) {
            if (blank(typeId) || stringField(a, "typeId").equals(typeId)) {
                list.add(a);
            }
        }
        return list;
    }

    private JsonObject nonEmpty(List<JsonObject> rows) {
        return rows.isEmpty() ? fail(REFUSED, "暂无数据", new JsonArray()) : ok(array(rows));
    }

    /**
     * Article detail of one family: the article under articleKey, related articles of the same column or
     * type under relatedKey, the comments, and the viewer's like and collection flags under the names both
     * the signed-in and the anonymous screens read. Each read counts a view; the home family also
     * records the signed-in viewer's history.
     */
    private JsonObject detail(Request r, String kind, String articleKey, String relatedKey, String groupField) {
        String table = TARGETS.get(kind)[0];
        String viewer = meId(r);
        JsonObject article = store.find(table, r.param("id"));
        JsonObject data = new JsonObject();
        if (article == null) {
            data.add(relatedKey, new JsonArray());
            data.add("commentList", new JsonArray());
            return fail(REFUSED, "文章不存在", data);
        }
        String id = stringField(article, "id");
        bump(article, "articleView", 1);
        if ("homeArticle".equals(kind) && viewer != null) {
            JsonObject old = null;
            for (JsonObject b : store.table("browses")) {
                if (stringField(b, "accountId").equals(viewer) && stringField(b, "articleId").equals(id)) {
                    old = b;
                }
            }
            store.table("browses").remove(old);
            JsonObject browse = new JsonObject();
            browse.addProperty("accountId", viewer);
            browse.addProperty("articleId", id);
            store.insert("browses", browse);
        }
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject a : store.table(table)) {
            if (a != article && stringField(a, groupField).equals(stringField(article, groupField)) && related.size() < 4) {
                related.add(a);
            }
        }
        boolean liked = store.marked("up:" + kind, id, viewer);
        boolean collected = store.marked("coll:" + kind, id, viewer);
        data.add(articleKey, view(article));
        data.add(relatedKey, array(related, Api::view));
        data.add("commentList", commentList(kind, id, viewer));
        data.addProperty("clickArticleFlag", flag(liked));
        data.addProperty("articleUpsFlag", flag(liked));
        data.addProperty("collectionArticleFlag", flag(collected));
        data.addProperty("collectionFlag", flag(collected));
        return ok(data);
    }

    // ---- A/B votes ------------------------------------------------------------------------------

    private JsonObject vertuItem(JsonObject v, String viewer) {
        JsonObject o = view(v);
        String id = stringField(v, "id");
        JsonObject vote = viewer == null ? null : store.markRow("vote:vertu", id, viewer);
        String side = vote == null ? "0" : stringField(vote, "selects");
        JsonObject clickMap = new JsonObject();
        clickMap.addProperty("vertuUpsFlag", flag(vote != null));
        clickMap.addProperty("selectsFlag", side);
        clickMap.addProperty("isSecletLeft", "1".equals(side) ? 1 : 0);
        clickMap.addProperty("isSecletRight", "2".equals(side) ? 1 : 0);
        o.add("commentList", commentList("vertu", id, viewer));
        o.add("clieckMap", clickMap);
        o.add("clickMap", clickMap.deepCopy());
        return o;
    }

    private JsonObject vertuList(Request r) {
        String viewer = meId(r);
        return ok(pageInfo(store.table("vertus"), pageNum(r), pageSize(r, 10), v -> vertuItem(v, viewer)));
    }

    private JsonObject vertuPage(Request r) {
        String viewer = meId(r);
        JsonObject info = pageInfo(store.table("vertus"), pageNum(r), pageSize(r, 10), v -> vertuItem(v, viewer));
        JsonObject data = new JsonObject();
        data.add("pageInfo", info);
        data.add("petVertuListAll", info.deepCopy());
        return ok(data);
    }

    private JsonObject vertuDetail(Request r) {
        String viewer = meId(r);
        JsonObject v = store.find("vertus", r.param("id"));
        JsonObject data = new JsonObject();
        if (v == null) {
            JsonObject empty = blankObject("id", "vertuName", "vertuContent", "vertuPK", "vertuSelectA", "vertuSelectB",
                    "vertuImgs", "vertuComments", "selectANumber", "selectBNumber");
            empty.add("commentList", new JsonArray());
            data.add("petVertu", empty);
            data.addProperty("vertuUpsFlag", "2");
            data.addProperty("selectsFlag", "0");
            data.addProperty("collectionVertuFlag", "2");
            return fail(REFUSED, "话题不存在", data);
        }
        JsonObject item = vertuItem(v, viewer);
        data.add("petVertu", item);
        data.add("vertuUpsFlag", item.getAsJsonObject("clieckMap").get("vertuUpsFlag"));
        data.add("selectsFlag", item.getAsJsonObject("clieckMap").get("selectsFlag"));
        data.addProperty("collectionVertuFlag", flag(store.marked("coll:vertu", stringField(v, "id"), viewer)));
        return ok(data);
    }

    /** First vote: the chosen side +1; a change of side: chosen +1, the other -1. */
    private JsonObject vote(Request r) {
        String me = meId(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject v = store.find("vertus", r.param("vertuId"));
        if (v == null) {
            return fail(REFUSED, "话题不存在", text(""));
        }
        String side = r.param("selects").trim();
        if (!"1".equals(side) && !"2".equals(side)) {
            return fail(REFUSED, "参数错误", text(""));
        }
        String id = stringField(v, "id");
        JsonObject vote = store.markRow("vote:vertu", id, me);
        if (vote != null && stringField(vote, "selects").equals(side)) {
            return fail(REFUSED, "您已选择了这一方", text(""));
        }
        if (vote != null) {
            bump(v, "1".equals(side) ? "selectBNumber" : "selectANumber", -1);
        } else {
            vote = store.mark("vote:vertu", id, me);
        }
        vote.addProperty("selects", side);
        bump(v, "1".equals(side) ? "selectANumber" : "selectBNumber", 1);
        return ok("投票成功", text(""));
    }
}
