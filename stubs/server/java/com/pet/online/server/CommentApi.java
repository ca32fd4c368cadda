/*
 * Part of the stand-in for the app's backend (see PetServer): the comment model shared by the ten kinds of
 * target (home, local, focus and health articles, votes, help posts, focus posts, health circles, food
 * recipes, food shows). "insert" paths add a top-level comment keyed by the target id, "add" paths a reply
 * keyed by the parent comment id, "Ups" paths like or unlike a comment; the "my comments" lists.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CommentApi extends Api {

    CommentApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("comment/insertArticleComment", r -> insert(r, "homeArticle"));
        router.on("vertuComment/insertArticleComment", r -> insert(r, "vertu"));
        router.on("local/insertLocalArticleComment", r -> insert(r, "local"));
        router.on("focus/insertFocusArticleComment", r -> insert(r, "focusArticle"));
        router.on("health/insertHealthArticleComment", r -> insert(r, "healthArticle"));
        router.on("help/insertHelpComment", r -> insert(r, "help"));
        router.on("focus/insertFocusComment", r -> insert(r, "focus"));
        router.on("health/insertHealthCircleComment", r -> insert(r, "circle"));
        router.on("foods/insertFoodsSpecialDetailComment", r -> insert(r, "recipe"));
        router.on("foods/insertFoodsShowComment", r -> insert(r, "show"));

        // health/addHealthCircleComment answers replies on circles and on health articles alike: a reply
        // always goes to the target of its parent comment.
        for (String path : new String[]{"comment/addArticleComment", "vertuComment/addArticleComment",
                "local/addLocalArticleComment", "focus/addFocusArticleComment", "health/addHealthCircleComment",
                "help/addHelpComment", "focus/addFocusComment", "foods/addFoodsSpecialDetailComment",
                "foods/addFoodsShowComment"}) {
            router.on(path, this::reply);
        }
        for (String path : new String[]{"comment/addCommentUps", "vertuComment/addCommentUps",
                "local/addPetLocalArticleCommentUps", "focus/addPetFocusArticleCommentUps",
                "health/addPetHealthArticleCommentUps", "help/addPetHelpCommentUps", "focus/addPetFocusCommentUps",
                "health/addPetHealthCircleCommentUps", "foods/addPetFoodsSpecialDetailCommentUps",
                "foods/addPetFoodsShowCommentUps"}) {
            router.on(path, r -> like(r, "up:comment", "comments", "commentId", "commentFavor"));
        }
        router.on("centre/queryPetArticleComment", r -> myComments(r, false));
        router.on("centre/queryPetArticleCommentReply", r -> myComments(r, true));
    }

    private JsonObject insert(Request r, String kind) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        String[] target = TARGETS.get(kind);
        JsonObject row = store.find(target[0], r.param(target[1]));
        if (row == null) {
            return fail(REFUSED, "内容不存在", text(""));
        }
        JsonObject c = newComment(r, me, kind, stringField(row, "id"));
        if (c == null) {
            return fail(REFUSED, "评论内容不能为空", text(""));
        }
        c.addProperty("commentPid", "0");
        c.addProperty("commentName", "");
        c.addProperty("commentType", "1");
        store.insert("comments", c);
        bump(row, target[2], 1);
        return ok("评论成功", text(stringField(c, "id")));
    }

    private JsonObject reply(Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return noLogin(text(""));
        }
        JsonObject parent = store.find("comments", r.param("id"));
        if (parent == null) {
            return fail(REFUSED, "评论不存在", text(""));
        }
        String kind = stringField(parent, "kind");
        JsonObject c = newComment(r, me, kind, stringField(parent, "targetId"));
        if (c == null) {
            return fail(REFUSED, "回复内容不能为空", text(""));
        }
        c.addProperty("commentPid", stringField(parent, "id"));
        c.addProperty("commentName", stringField(parent, "commentNick"));
        c.addProperty("commentType", "2");
        store.insert("comments", c);
        String[] target = TARGETS.get(kind);
        JsonObject row = store.find(target[0], stringField(parent, "targetId"));
        if (row != null) {
            bump(row, target[2], 1);
        }
        return ok("回复成功", text(stringField(c, "id")));
    }

    /** A new comment by the signed-in account (its nick and icon, not the ones the request echoes). */
    private JsonObject newComment(Request r, JsonObject me, String kind, String targetId) {
        String content = r.param("commentContent");
        if (content.trim().isEmpty()) {
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("kind", kind);
        c.addProperty("targetId", targetId);
        c.addProperty("accountId", stringField(me, "id"));
        c.addProperty("commentContent", content);
        c.addProperty("commentNick", stringField(me, "nickName"));
        c.addProperty("commentIcon", stringField(me, "headImg"));
        c.addProperty("commentFavor", "0");
        c.addProperty("commentEnabled", "1");
        c.addProperty("commentGrade", "0");
        return c;
    }

    /**
     * The signed-in account's comments (replies=false: the comments and replies it wrote; replies=true: the
     * replies others wrote to its comments), grouped per family: articles, votes, food recipes, food shows.
     */
    private JsonObject myComments(Request r, boolean replies) {
        String[] names = replies
                ? new String[]{"replyCommentList", "replayVertuCommentList", "replayDetailCommentList", "replayShowCommentList"}
                : new String[]{"commentList", "vertuCommentList", "detailCommentList", "showCommentList"};
        String[] others = replies
                ? new String[]{"commentList", "vertuCommentList", "detailCommentList", "showCommentList"}
                : new String[]{"replyCommentList", "replayVertuCommentList", "replayDetailCommentList", "replayShowCommentList"};
        JsonObject data = new JsonObject();
        for (String name : names) {
            data.add(name, new JsonArray());
        }
        for (String name : others) {
            data.add(name, new JsonArray());
        }
        String me = meId(r);
        if (me == null) {
            return noLogin(data);
        }
        for (JsonObject c : newestFirst(store.table("comments"))) {
            boolean mine = stringField(c, "accountId").equals(me);
            JsonObject parent = store.find("comments", stringField(c, "commentPid"));
            if (replies ? mine || parent == null || !stringField(parent, "accountId").equals(me) : !mine) {
                continue;
            }
            String kind = stringField(c, "kind");
            String list;
            if ("vertu".equals(kind)) {
                list = names[1];
            } else if ("recipe".equals(kind)) {
                list = names[2];
            } else if ("show".equals(kind)) {
                list = names[3];
            } else if (kind.endsWith("rticle") || "local".equals(kind)) {
                list = names[0];
            } else {
                continue;
            }
            data.getAsJsonArray(list).add(myComment(c, me));
        }
        return ok(data);
    }

    /** A comment as the app's MyCommentInfoBaen: its target inlined, replyCommentList a count. */
    private JsonObject myComment(JsonObject c, String me) {
        JsonObject o = pick(c, "id", "accountId", "commentContent", "commentEnabled", "commentGrade", "commentType",
                "commentIcon", "commentNick", "commentFavor", "commentPid", "createTime", "commentName");
        o.addProperty("commentFlag", flag(store.marked("up:comment", stringField(c, "id"), me)));
        int count = 0;
        for (JsonObject reply : store.table("comments")) {
            if (stringField(reply, "commentPid").equals(stringField(c, "id"))) {
                count++;
            }
        }
        o.addProperty("replyCommentList", String.valueOf(count));
        String kind = stringField(c, "kind");
        String[] target = TARGETS.get(kind);
        JsonObject row = store.find(target[0], stringField(c, "targetId"));
        o.addProperty(target[1], stringField(c, "targetId"));
        if (row != null && "vertu".equals(kind)) {
            o.add("vertuInfo", view(row));
        } else if (row != null && "articleId".equals(target[1])) {
            o.add("articleInfo", view(row));
        }
        return o;
    }
}
