/*
 * Models a paged list of PetVertuList entries, each with two options and their counts, images,
 * comments and a click-flag object. The outer class carries the page contents plus a full set of
 * paging fields, all held as strings exactly as received, with nothing derived from anything else.
 * PetVertuPageInfo wraps one instance of it, and toString walks down into every entry and its
 * comment list.
 */
package com.pet.online.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title:PetVertuListAllBean.java</p>
 *
 * <p>Description:新闻美女的Bean </p>
 */
public class PetVertuListAllBean implements Serializable {



    /**
     * Total count as text; it is not checked against list.size() or pages, so total "23" with
     * pageSize "10" and pages "3" are all stored as given, and nothing recomputes pages as
     * ceil(23/10) = 3.
     */
    private String total;

    private List<PetVertuList> list;

    /**
     * The paging fields from here down are strings, including those whose names read as booleans
     * such as isFirstPage and hasNextPage, so a caller tests them by comparing text rather than as
     * booleans.
     */
    private  String pageNum;

    private  String pageSize;

    private  String size;

    /**
     * startRow and endRow are stored independently; nothing checks that startRow is not after
     * endRow or that both fall within total.
     */
    private  String startRow;

    private  String endRow;

    private  String pages;

    private  String prePage;

    private  String nextPage;

    /**
     * Because this field and isLastPage are Strings, the getters are getIsFirstPage and
     * getIsLastPage rather than isFirstPage(), so bean tools see properties named isFirstPage and
     * isLastPage.
     */
    private  String isFirstPage;

    private  String isLastPage;

    private  String hasPreviousPage;

    private  String hasNextPage;

    /**
     * firstPage and lastPage below are stored apart from navigateFirstPage and navigateLastPage,
     * and no getter falls back from one pair to the other.
     */
    private  String navigatePages;

    private  String navigateFirstPage;

    private  String navigateLastPage;

    private  String firstPage;

    private  String lastPage;

    /**
     * Each accessor below reads or replaces its field as is, and the list is handed out without a
     * copy, so changes made to a returned list show up in this bean.
     */
    public String getEndRow() {
        return endRow;
    }

    public String getFirstPage() {
        return firstPage;
    }

    public String getHasNextPage() {
        return hasNextPage;
    }

    public String getHasPreviousPage() {
        return hasPreviousPage;
    }

    public String getIsFirstPage() {
        return isFirstPage;
    }

    public String getIsLastPage() {
        return isLastPage;
    }

    public String getLastPage() {
        return lastPage;
    }

    public List<PetVertuList> getList() {
        return list;
    }

    public String getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public String getNavigateLastPage() {
        return navigateLastPage;
    }

    public String getNavigatePages() {
        return navigatePages;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getPrePage() {
        return prePage;
    }

    public String getSize() {
        return size;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(String firstPage) {
        this.firstPage = firstPage;
    }

    public void setHasNextPage(String hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(String hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setIsFirstPage(String isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsLastPage(String isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<PetVertuList> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(String navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(String navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setNavigatePages(String navigatePages) {
        this.navigatePages = navigatePages;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Prints every paging field in quotes and the list through List.toString, which calls each
     * PetVertuList.toString and so prints each entry's comment list as well.
     */
    @Override
    public String toString() {
        return "PetVertuListAllBean{" +
                "total='" + total + '\'' +
                ", list=" + list +
                ", pageNum='" + pageNum + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", size='" + size + '\'' +
                ", startRow='" + startRow + '\'' +
                ", endRow='" + endRow + '\'' +
                ", pages='" + pages + '\'' +
                ", prePage='" + prePage + '\'' +
                ", nextPage='" + nextPage + '\'' +
                ", isFirstPage='" + isFirstPage + '\'' +
                ", isLastPage='" + isLastPage + '\'' +
                ", hasPreviousPage='" + hasPreviousPage + '\'' +
                ", hasNextPage='" + hasNextPage + '\'' +
                ", navigatePages='" + navigatePages + '\'' +
                ", navigateFirstPage='" + navigateFirstPage + '\'' +
                ", navigateLastPage='" + navigateLastPage + '\'' +
                ", firstPage='" + firstPage + '\'' +
                ", lastPage='" + lastPage + '\'' +
                '}';
    }

    /**
     * Static nested class, so entries can be created without an outer PetVertuListAllBean, unlike
     * the inner classes used in the other beans of this package.
     */
    public static class PetVertuList implements Serializable {

        private String  id;

        private String  vertuName;

        private String  vertuContent;

        private String  vertuPK;

        private String  vertuSelectA;

        private String  vertuSelectB;

        /**
         * All images sit in one string; any splitting into separate images happens outside this
         * class.
         */
        private String  vertuImgs;

        private String   vertuFlag;

        /**
         * The comment count is text and is set separately from commentList, so it need not equal
         * commentList.size().
         */
        private String   vertuComments;

        private String  createTime;

        private List<DetailCommentList> commentList;//评论的list

        /**
         * The two counts are strings, so any arithmetic on them, such as 3 / (3 + 1) = 0.75 for
         * counts "3" and "1", needs Integer.parseInt on each first, and a null count throws.
         */
        private String selectANumber;

        private String selectBNumber;

        /**
         * Stored in a field named clieckMap but exposed through getClickMap and setClickMap, so
         * bean tools and toString both use the name clickMap.
         */
        private VertuClickFlag clieckMap;


        public VertuClickFlag getClickMap() {
            return clieckMap;
        }

        public List<DetailCommentList> getCommentList() {
            return commentList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getSelectANumber() {
            return selectANumber;
        }

        public String getSelectBNumber() {
            return selectBNumber;
        }

        public String getVertuComments() {
            return vertuComments;
        }

        public String getVertuContent() {
            return vertuContent;
        }

        public String getVertuFlag() {
            return vertuFlag;
        }

        public String getVertuImgs() {
            return vertuImgs;
        }

        public String getVertuName() {
            return vertuName;
        }

        public String getVertuPK() {
            return vertuPK;
        }

        public String getVertuSelectA() {
            return vertuSelectA;
        }

        public String getVertuSelectB() {
            return vertuSelectB;
        }

        public void setClickMap(VertuClickFlag clickMap) {
            this.clieckMap = clickMap;
        }

        public void setCommentList(List<DetailCommentList> commentList) {
            this.commentList = commentList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelectANumber(String selectANumber) {
            this.selectANumber = selectANumber;
        }

        public void setSelectBNumber(String selectBNumber) {
            this.selectBNumber = selectBNumber;
        }

        public void setVertuComments(String vertuComments) {
            this.vertuComments = vertuComments;
        }

        public void setVertuContent(String vertuContent) {
            this.vertuContent = vertuContent;
        }

        public void setVertuFlag(String vertuFlag) {
            this.vertuFlag = vertuFlag;
        }

        public void setVertuImgs(String vertuImgs) {
            this.vertuImgs = vertuImgs;
        }

        public void setVertuName(String vertuName) {
            this.vertuName = vertuName;
        }

        public void setVertuPK(String vertuPK) {
            this.vertuPK = vertuPK;
        }

        public void setVertuSelectA(String vertuSelectA) {
            this.vertuSelectA = vertuSelectA;
        }

        public void setVertuSelectB(String vertuSelectB) {
            this.vertuSelectB = vertuSelectB;
        }

        /**
         * Prints the click flag in quotes even though it is an object, so its own toString appears
         * between single quotes, and an unset value shows as 'null'.
         */
        @Override
        public String toString() {
            return "PetVertuList{" +
                    "id='" + id + '\'' +
                    ", vertuName='" + vertuName + '\'' +
                    ", vertuContent='" + vertuContent + '\'' +
                    ", vertuPK='" + vertuPK + '\'' +
                    ", vertuSelectA='" + vertuSelectA + '\'' +
                    ", vertuSelectB='" + vertuSelectB + '\'' +
                    ", vertuImgs='" + vertuImgs + '\'' +
                    ", vertuFlag='" + vertuFlag + '\'' +
                    ", vertuComments='" + vertuComments + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", selectANumber='" + selectANumber + '\'' +
                    ", selectBNumber='" + selectBNumber + '\'' +
                    ", commentList=" + commentList +
                    ", clickMap='" + clieckMap + '\'' +
                    '}';
        }
    }

}
