/*
 * Unwraps the list reply one level: its pageInfo object becomes a PageInfo whose rows are of type
 * T.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Holds the page object of a list response.
 */
public class PageInfoResData<T> implements Serializable {

    private PageInfo<T> pageInfo;

    public PageInfo<T> getPageInfo() {
        return pageInfo;
    }

    @Override
    public String toString() {
        return "{" +
                "\"pageInfo\":" + pageInfo +
                '}';
    }
}
