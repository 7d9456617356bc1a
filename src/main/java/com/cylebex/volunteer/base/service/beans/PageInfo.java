/*
 * Holds one page of rows plus the paging numbers Gson reads from a list reply. It is generic in
 * the row type so each list maps its own bean.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list response. nextPage is 0 on the last page, and isLastPage is also true for an
 * empty result.
 */
public class PageInfo<T> implements Serializable {

    private int pageNum;
    /**
     * pageSize and the other paging numbers read 0 when the reply omits them.
     */
    private int pageSize;
    /**
     * Row count across all pages.
     */
    private int total;
    private int nextPage;
    /**
     * Named after the JSON key so Gson maps it directly, which is why the getter is isIsLastPage.
     */
    private boolean isLastPage;
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * The paging fields without the rows.
     */
    public String toSummaryString() {
        // Prints list.size() instead of the rows, or 0 when list is null. Example: page 2 with 4
        // rows prints "pageNum":2 and "size":4.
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
