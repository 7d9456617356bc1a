package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list response. nextPage is 0 on the last page, and isLastPage is also true for an
 * empty result.
 */
public class PageInfo<T> implements Serializable {

    private int pageNum;
    private int pageSize;
    /**
     * Row count across all pages.
     */
    private int total;
    private int nextPage;
    private boolean isLastPage;
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * The paging fields without the rows.
     */
    public String toString2() {
        return "{" +
                "\"pageNum\":" + pageNum +
                ",\"pageSize\":" + pageSize +
                ",\"total\":" + total +
                ",\"nextPage\":" + nextPage +
                ",\"isLastPage\":" + isLastPage +
                ",\"size\":" + (list == null ? 0 : list.size()) +
                '}';
    }

    @Override
    public String toString() {
        return "{" +
                "\"pageNum\":" + pageNum +
                ",\"pageSize\":" + pageSize +
                ",\"total\":" + total +
                ",\"nextPage\":" + nextPage +
                ",\"isLastPage\":" + isLastPage +
                ",\"list\":" + list +
                '}';
    }
}
