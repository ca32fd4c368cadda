/*
 * Wraps one response for an articles-by-column-label query: a status string, a message, and a data
 * payload. The payload carries a total, a list of ArticleInfoBean and a list of PetAds. The
 * payload class is a static nested class, so it can be created or deserialized on its own without
 * an outer instance.
 */
package com.pet.online.bean;

import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.requestBean.PetAds;

import java.io.Serializable;
import java.util.List;

public class RArticleByColLabelReq implements Serializable {
    private static final long serialVersionUID = 5263416335530007732L;
    private String status;//响应状态
    private String msg;//响应描述
    /**
     * Null when the response has no payload, so callers should check it before reading the lists.
     */
    private ArticleByColLabelData data;//响应请求体

    public ArticleByColLabelData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ArticleByColLabelData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "RArticleByColLabelReq{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * Static, so instances keep no hidden reference to the enclosing response, and serializing the
     * payload alone does not pull the wrapper in with it.
     */
    public static class ArticleByColLabelData implements Serializable {
        private static final long serialVersionUID = 1181694378489892451L;
        /**
         * Kept as text and set independently of articleList, so nothing here makes it match the
         * list's size.
         */
        private String total;//总数目
        private List<ArticleInfoBean> articleList;//文章集合
        /**
         * May be null or empty independently of articleList. Each list must be checked on its own.
         */
        private List<PetAds> adsImgList;//广告列表

        public List<PetAds> getAdsImgList() {
            return adsImgList;
        }

        public List<ArticleInfoBean> getArticleList() {
            return articleList;
        }

        public String getTotal() {
            return total;
        }

        public void setAdsImgList(List<PetAds> adsImgList) {
            this.adsImgList = adsImgList;
        }

        public void setArticleList(List<ArticleInfoBean> articleList) {
            this.articleList = articleList;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "ArticleByColLabelData{" +
                    "total='" + total + '\'' +
                    ", articleList=" + articleList +
                    ", adsImgList=" + adsImgList +
                    '}';
        }
    }
}
