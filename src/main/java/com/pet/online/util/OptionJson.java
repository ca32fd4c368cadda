/*
 * Turns server JSON into comment beans and route beans. parseComments and parsePaths each store
 * their int flag in the shared static type, and their helpers read that field to choose which
 * extra keys to copy, so a helper follows whichever entry call last set it. For comments,
 * parseComments finds the commentList array for the chosen layout, parseCommentList builds one
 * bean per top-level comment, and parseReplyComments flattens each comment's nested replies into
 * one list tagged with their depth. For routes, parsePaths builds one bean per path and parseSteps
 * builds its steps. JSON errors are caught and the list built so far is returned.
 */
package com.pet.online.util;

import android.text.TextUtils;

import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.steward.bean.PetMapPathBean;
import com.pet.online.steward.bean.PetMapRoabBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**解析json文件的集合工具类
 */
public class OptionJson {
    /**
     * Created eagerly when the class loads, and the private constructor keeps other code from
     * making more. The instance has no fields of its own; all state lives in static fields shared
     * by every caller.
     */
    private static OptionJson instance  = new OptionJson();
    //判读数据类型的，统一使用类型去解析数据
    private static int type;

   private OptionJson(){

   }

   public static OptionJson getInstance(){
       return instance;
   }

    /**解析后台评论的json文件
     * @param body   json文件
     * @return  按类型解析完整的bean
     */
    public ArrayList<DetailCommentList> parseComments(String body, int flag) {
        // Must be set before parseCommentList runs, because it and parseReplyComments read type to
        // pick the fields for each kind.
        type = flag;
        ArrayList<DetailCommentList> items = new ArrayList<>();
        try {
            // A body without a data object throws here, and the outer catch returns the empty
            // list.
            JSONObject objectData = new JSONObject(body).getJSONObject("data");
            // Type 1 reads data.petVertu.commentList. A missing petVertu or commentList throws
            // into the outer catch, so no items are returned.
            if (type==1){
                //解析胎记评论
                JSONObject jsonObject  = objectData.getJSONObject("petVertu");
                JSONArray  array = jsonObject.getJSONArray("commentList");
                if (array == null || array.length() <= 0)
                    return items;
                parseCommentList(items, array);
                return items;
            }else if (type==3){
                //解析领养发布评论
                JSONArray jsonArray1 = objectData.getJSONArray("list");
                // Comments from each element of data.list are appended to the same result list in
                // element order. An element whose commentList is empty ends the loop and returns
                // the comments already gathered, so later elements are not read.
                for (int i = 0; i < jsonArray1.length(); i++) {
                    // Each element of "list" is read as an object that must hold a commentList
                    // array.
                    JSONObject   jsonObject  = jsonArray1.getJSONObject(i);
                    JSONArray  array = jsonObject.getJSONArray("commentList");
                    if (array == null || array.length() <= 0)
                        return items;
                    parseCommentList(items, array);
                }
                return items;
            }else if (type==4){
                // For type 4, an empty-string commentList means no comments. A missing field is
                // ignored here and left to the array read below.
                try {
                    String commentList = objectData.getString("commentList");
                    if (commentList == null ||TextUtils.isEmpty(commentList))
                        return items;
                }catch (JSONException e){
                    //没有该字段时继续按数组解析
                }
                JSONArray  array;
                try {
                    // A missing or non-array commentList returns the empty list here instead of
                    // reaching the outer catch.
                    array = objectData.getJSONArray("commentList");
                }catch (JSONException e){
                    return items;
                }
                if (array == null || array.length() <= 0)
                    return items;
                parseCommentList(items, array);
                return items;
            }else if (type==5){
                //领养圈评论
                try {
                    // Unlike type 4, an empty string is not rejected at this step. A value that is
                    // not an array then fails the array read below, which returns the empty list.
                    String commentList = objectData.getString("commentList");
                    if (commentList == null)
                        return items;
                }catch (JSONException e){
                    //没有该字段时继续按数组解析
                }
                JSONArray   array;
                try {
                    array = objectData.getJSONArray("commentList");
                }catch (JSONException e){
                    return items;
                }
                if (array == null || array.length() <= 0)
                    return items;
                parseCommentList(items, array);
            }else if (type==6){
                //爱心任务评论
                try {
                    // Type 6 has no branch of its own in parseCommentList or parseReplyComments,
                    // so its comments take the article fields there.
                    String commentList = objectData.getString("commentList");
                    if (commentList == null)
                        return items;
                }catch (JSONException e){
                    //没有该字段时继续按数组解析
                }
                JSONArray  array;
                try {
                    array = objectData.getJSONArray("commentList");
                }catch (JSONException e){
                    return items;
                }

                if (array == null || array.length() <= 0)
                    return items;
                parseCommentList(items, array);
            }else if (type==7){
                //帮忙评论
                JSONArray arrayValue;
                try {
                    // Type 7 skips the string check. A missing or non-array commentList gives an
                    // empty list.
                    arrayValue = objectData.getJSONArray("commentList");
                }catch (JSONException e){
                    return items;
                }
                if (arrayValue == null ||arrayValue.length() <= 0){
                    return items;
                }
                parseCommentList(items, arrayValue);
            }else {
                //文章评论
                JSONArray  array = objectData.getJSONArray("commentList");
                if (array == null || array.length() <= 0)
                    return items;
                parseCommentList(items, array);
            }
        } catch (JSONException e) {
            // Any JSONException ends up here, including one thrown midway through
            // parseCommentList. The caller may then get a partial list holding the comments parsed
            // before the failing one.
            e.printStackTrace();
        }
        return items;
    }

    /**解析后台的整体评论
     * @param items1  需要解析的bean
     * @param array   json 文件
     * @throws JSONException  解析失败时抛出
     */
    private static void parseCommentList(ArrayList<DetailCommentList> items1, JSONArray array) throws JSONException {
        // Each key is read with getString, which throws if the key is absent. So one comment
        // missing any field aborts the rest of the array, and the comments before it stay in
        // items1.
        for (int i = 0; i < array.length(); i++) {
            JSONObject arrayJSONObject = array.getJSONObject(i);
            DetailCommentList item = new DetailCommentList();
            item.setId(arrayJSONObject.getString("id"));
            item.setAccountId(arrayJSONObject.getString("accountId"));
            item.setCommentContent(arrayJSONObject.getString("commentContent"));
            item.setCommentEnabled(arrayJSONObject.getString("commentEnabled"));
            item.setCommentGrade(arrayJSONObject.getString("commentGrade"));
            item.setCommentType(arrayJSONObject.getString("commentType"));
            item.setCommentIcon(arrayJSONObject.getString("commentIcon"));
            item.setCommentNick(arrayJSONObject.getString("commentNick"));
            item.setCommentFavor(arrayJSONObject.getString("commentFavor"));
            item.setCommentPid(arrayJSONObject.getString("commentPid"));
            item.setCommentName(arrayJSONObject.getString("commentName"));
            item.setCreateTime(arrayJSONObject.getString("createTime"));
            item.setCommentFlag(arrayJSONObject.getString("commentFlag"));
            // These branches mirror those in parseReplyComments. A flag without its own branch,
            // such as 2 or 6, falls through to the article fields.
            if (type==1){
                //胎记
                item.setVertuId(arrayJSONObject.getString("vertuId"));
            }else if (type==3){
                //领养发布评论
                item.setShowId(arrayJSONObject.getString("showId"));
                item.setShowInfo(arrayJSONObject.getString("showInfo"));
                item.setCommentId(arrayJSONObject.getString("commentId"));
            }else if (type==4){
                //海上摘星
                item.setCommentId(arrayJSONObject.getString("commentId"));
                item.setDetailId(arrayJSONObject.getString("detailId"));
                item.setDetailInfo(arrayJSONObject.getString("detailInfo"));
            }else if (type==5){
                //领养圈
                item.setShowId(arrayJSONObject.getString("showId"));
                item.setShowInfo(arrayJSONObject.getString("showInfo"));
                item.setCommentId(arrayJSONObject.getString("commentId"));
            }else if (type == 7) {
                //帮忙评论
                item.setHelpId(arrayJSONObject.getString("helpId"));
                item.setHelpInfo(arrayJSONObject.getString("helpInfo"));
            }else if (type == 8){
                item.setFocusId(arrayJSONObject.getString("focusId"));
            } else if (type==9){
                //最爱宠物
                item.setCircleId(arrayJSONObject.getString("circleId"));
                item.setCircleInfo(arrayJSONObject.getString("circleInfo"));
            }else {
                //文章评论
                item.setArticleId(arrayJSONObject.getString("articleId"));
                item.setArticleInfo(arrayJSONObject.getString("articleInfo"));
            }
            // The shared reply list is replaced before each top-level comment, so each comment
            // gets its own list, and its direct replies start at depth 0.
            replyComments = new ArrayList<>();
            replyIndex = 0;
            // A top-level comment without a replyCommentList array throws here and stops parsing
            // of the remaining comments.
            item.setReplyCommentList(parseReplyComments(arrayJSONObject.getJSONArray("replyCommentList"), replyIndex));

            items1.add(item);
        }
    }

    //递归解析时收集的回复评论
    private static List<DetailCommentList.ReplyCommentList> replyComments;
    /**
     * Starts at 1, but parseCommentList sets it to 0 before each use, so direct replies are tagged
     * 0.
     */
    private static int replyIndex = 1;
    //解析回复评论的集合
    public static List<DetailCommentList.ReplyCommentList> parseReplyComments(JSONArray array, int index) {
        // Recurses depth first, appending each reply at every depth to the one shared
        // replyComments list and tagging it with its depth. Example: a comment whose reply A has
        // its own reply B, followed by a sibling reply C, gives [A(0), B(1), C(0)]. Each recursive
        // call returns that same list, so inner return values can be ignored. The caller must
        // reset replyComments first.
        try {
            //递归遍历，每次改变回复评论的type数值
            if (array.length() > 0 && array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject arrayJSONObject = array.getJSONObject(i);
                    DetailCommentList.ReplyCommentList replyComment1 = new DetailCommentList.ReplyCommentList();
                    replyComment1.setId(arrayJSONObject.getString("id"));
                    if (type==1){
                        //胎记评论
                        replyComment1.setAccountId(arrayJSONObject.getString("vertuId"));
                    }else if (type==3){
                        //领养信息评论
                        replyComment1.setShowId(arrayJSONObject.getString("showId"));
                        replyComment1.setShowInfo(arrayJSONObject.getString("showInfo"));
                        replyComment1.setCommentId(arrayJSONObject.getString("commentId"));
                    }else if (type==4){
                        //海上摘星
                        replyComment1.setCommentId(arrayJSONObject.getString("commentId"));
                        replyComment1.setDetailId(arrayJSONObject.getString("detailId"));
                        replyComment1.setDetailInfo(arrayJSONObject.getString("detailInfo"));
                    }else if (type==5){
                        //领养圈
                        replyComment1.setShowId(arrayJSONObject.getString("showId"));
                        replyComment1.setShowInfo(arrayJSONObject.getString("showInfo"));
                        replyComment1.setCommentId(arrayJSONObject.getString("commentId"));
                    }else if (type == 7){
                        //帮忙回复
                        replyComment1.setHelpId(arrayJSONObject.getString("helpId"));
                        replyComment1.setHelpInfo(arrayJSONObject.getString("helpInfo"));
                    }else if (type == 8){
                        replyComment1.setFocusId(arrayJSONObject.getString("focusId"));
                    } else if (type==9){
                        replyComment1.setCircleId(arrayJSONObject.getString("circleId"));
                        replyComment1.setCircleInfo(arrayJSONObject.getString("circleInfo"));
                    }else {
                        replyComment1.setAccountId(arrayJSONObject.getString("accountId"));
                        replyComment1.setArticleId(arrayJSONObject.getString("articleId"));
                    }
                    replyComment1.setCommentContent(arrayJSONObject.getString("commentContent"));
                    replyComment1.setCommentEnabled(arrayJSONObject.getString("commentEnabled"));
                    replyComment1.setCommentGrade(arrayJSONObject.getString("commentGrade"));
                    replyComment1.setCommentType(arrayJSONObject.getString("commentType"));
                    replyComment1.setCommentIcon(arrayJSONObject.getString("commentIcon"));
                    replyComment1.setCommentNick(arrayJSONObject.getString("commentNick"));
                    replyComment1.setCommentFavor(arrayJSONObject.getString("commentFavor"));
                    replyComment1.setCommentPid(arrayJSONObject.getString("commentPid"));
                    replyComment1.setCommentName(arrayJSONObject.getString("commentName"));
                    replyComment1.setCreateTime(arrayJSONObject.getString("createTime"));
                    // The depth index becomes the reply's type, which is separate from the static
                    // type flag.
                    replyComment1.setType(index);
                    replyComments.add(replyComment1);
                    // Each reply must carry a replyCommentList array. If one lacks it,
                    // getJSONArray throws after that reply was added, and the catch ends this
                    // sibling loop, so later siblings at the same level are skipped.
                    parseReplyComments(arrayJSONObject.getJSONArray("replyCommentList"), index + 1);
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so whatever was collected is still returned.
            e.printStackTrace();
        }
        return replyComments;
    }

    /**解析路线及其步骤
     */
    public List<PetMapPathBean> parsePaths(JSONObject jsonObject , int paramValue) {
        // Overwrites the same shared type that parseComments uses; parseSteps reads it to choose
        // the step fields.
        type = paramValue;
        List<PetMapPathBean> items = new ArrayList<>();
        try {
            JSONArray paths = jsonObject.getJSONArray("paths");
            for (int i = 0 ; i < paths.length() ; i++){
                PetMapPathBean  itemBean = new PetMapPathBean();
                JSONObject jsonItem = paths.getJSONObject(i);
                // Flag 4 copies cost and toll data for each path, flags 2 and 3 copy only distance
                // and duration, and any other flag copies only the steps.
                if (type == 4){
                    itemBean.setDuration(jsonItem.getString("duration"));
                    itemBean.setStrategy(jsonItem.getString("strategy"));
                    itemBean.setDistance(jsonItem.getString("distance"));
                    itemBean.setTolls(jsonItem.getString("tolls"));
                    itemBean.setTollDistance(jsonItem.getString("toll_distance"));
                    // The taxi cost is given once for the whole route.
                    itemBean.setTaxiCost(jsonObject.getString("taxi_cost"));
                    itemBean.setRestriction(jsonItem.getString("restriction"));
                    itemBean.setTraffic_lights(jsonItem.getString("traffic_lights"));
                }else if (type == 3||type ==2 ){
                    itemBean.setDistance(jsonItem.getString("distance"));
                    itemBean.setDuration(jsonItem.getString("duration"));
                }
                itemBean.setSteps(parseSteps(jsonItem.getJSONArray("steps")));
                items.add(itemBean);
            }
            return items;
        } catch (JSONException e) {
            // A missing key in any path or step lands here; paths already added are kept and
            // returned.
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Never returns null, and an empty steps array gives an empty list. Each listed key must
     * exist, or the JSONException propagates to parsePaths.
     */
    @NotNull
    private List<PetMapRoabBean> parseSteps(JSONArray jsonArrayList) throws JSONException {
        List<PetMapRoabBean> itemsList = new ArrayList<>();
        for(int i = 0 ; i < jsonArrayList.length() ; i++){
            PetMapRoabBean itemBean = new PetMapRoabBean();
            JSONObject jsonObject = jsonArrayList.getJSONObject(i);
            itemBean.setAction(jsonObject.getString("action"));
            itemBean.setAssistant_action(jsonObject.getString("assistant_action"));
            itemBean.setDistance(jsonObject.getString("distance"));
            itemBean.setDuration(jsonObject.getString("duration"));
            itemBean.setInstruction(jsonObject.getString("instruction"));
            itemBean.setOrientation(jsonObject.getString("orientation"));
            itemBean.setPolyline(jsonObject.getString("polyline"));
            // Flag 2 adds the road, 3 adds the road and walk type, and 4 adds the toll fields; any
            // other flag keeps only the common fields.
            if (type == 2){
                itemBean.setRoad(jsonObject.getString("road"));
            }else if (type == 3){
                itemBean.setRoad(jsonObject.getString("road"));
                itemBean.setWalk_type(jsonObject.getString("walk_type"));
            }else if (type ==4 ){
                itemBean.setToll_distance(jsonObject.getString("toll_distance"));
                itemBean.setToll_road(jsonObject.getString("toll_road"));
                itemBean.setTolls(jsonObject.getString("tolls"));
            }
            itemsList.add(itemBean);
        }
        return itemsList;
    }
}
