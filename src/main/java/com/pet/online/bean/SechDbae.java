/*
 * Models a paged search response: a status, a message and a SeachDatas payload that carries the
 * paging state together with a list of SeachData records. SeachDatas is an inner (non-static)
 * class, so every instance is tied to an enclosing SechDbae instance. Creating one outside the
 * class needs the form outer.new SeachDatas(), and serializing it also writes the enclosing
 * response through the hidden outer reference. All paging numbers and yes/no flags are Strings, so
 * callers must parse or compare them as text.
 */
package com.pet.online.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class SechDbae implements Serializable {
    /**
     * Fixed stream version for the outer response; the inner class carries its own version below.
     */
    private static final long serialVersionUID = 1429057577689459131L;

    private String status;//返回状态
    private String msg;//返回描述
    /**
     * Null when the response carries no payload, so callers should check it before reading the
     * list or the paging values.
     */
    private SeachDatas data;//返回数据

    public SeachDatas getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(SeachDatas data) {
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
        return "SechDbae{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: it needs an outer SechDbae to be constructed, and it keeps a hidden
     * reference to that instance, which serialization follows.
     */
    public class SeachDatas implements Serializable {
        private static final long serialVersionUID = -1563879369875296753L;

        /**
         * Page numbers, sizes and row positions below are all text. For example, moving to the
         * next page means parsing pageNum, adding one, and turning the result back into a string.
         */
        private String pageNum;//页码
        private String pageSize;//每页数量
        private String size;//当前页的数量
        private String startRow;//当前页面第一个元素在数据库中的行号
        private String endRow;//当前页面最后一个元素在数据库中的行号
        private String total;//总行数
        private String pages;//总页数
        private String prePage;//前一页
        private String nextPage;//下一页
        /**
         * The first/last and previous/next indicators are strings, not booleans, so a test must
         * compare the text rather than use the value in a condition.
         */
        private String isFirstPage;//是否为第一页
        private String isLastPage;//是否为最后一页
        private String hasPreviousPage;//是否有前一页
        private String hasNextPage;//是否有下一页
        private String navigatePages;//导航页码数
        /**
         * The only array field. The getter and setter pass the same array reference, so editing
         * the returned array changes this bean.
         */
        private String[] navigatepageNums;//所有导航页号
        private String navigateFirstPage;//导航第一页
        private String navigateLastPage;//导航最后一页
        private String firstPage;//第一页
        private String lastPage;//最后一页
        /**
         * Null until set. The list holds the SeachData rows for the current page only, while total
         * describes the whole result set.
         */
        private List<SeachData> list;//查询数据结果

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

        public List<SeachData> getList() {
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

        public String[] getNavigatepageNums() {
            return navigatepageNums;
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

        public void setList(List<SeachData> list) {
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

        public void setNavigatepageNums(String[] navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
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

        @Override
        public String toString() {
            // Uses Arrays.toString for navigatepageNums so that the page numbers print instead of
            // the array's identity hash. Fields appear in roughly alphabetical order, not
            // declaration order.
            return "SeachDatas{" +
                    "endRow='" + endRow + '\'' +
                    ", firstPage='" + firstPage + '\'' +
                    ", hasNextPage='" + hasNextPage + '\'' +
                    ", hasPreviousPage='" + hasPreviousPage + '\'' +
                    ", isFirstPage='" + isFirstPage + '\'' +
                    ", isLastPage='" + isLastPage + '\'' +
                    ", lastPage='" + lastPage + '\'' +
                    ", list=" + list +
                    ", navigateFirstPage='" + navigateFirstPage + '\'' +
                    ", navigateLastPage='" + navigateLastPage + '\'' +
                    ", navigatePages='" + navigatePages + '\'' +
                    ", navigatepageNums=" + Arrays.toString(navigatepageNums) +
                    ", nextPage='" + nextPage + '\'' +
                    ", pageNum='" + pageNum + '\'' +
                    ", pageSize='" + pageSize + '\'' +
                    ", pages='" + pages + '\'' +
                    ", prePage='" + prePage + '\'' +
                    ", size='" + size + '\'' +
                    ", startRow='" + startRow + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }
}
