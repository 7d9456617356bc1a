/*
 * Collects the paging, sorting and filter values a list screen sets and turns them into the JSON
 * body of a list request. The setters fill the fields, and convertMapToBody serialises them with
 * Gson and then removes page and pageSize while they are still unset.
 */
package com.cylebex.volunteer.base.service.beans;

import com.google.gson.Gson;
import com.cylebex.volunteer.utils.Utils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the list requests: paging, sorting and the activity type and area filters. page and
 * pageSize default to -1, which means "not set"; unset fields are left out of the body (Gson
 * drops the null ones).
 */
public class PageInfoReqInfo {
    private int page = -1;
    private int pageSize = -1;
    private String activityType;
    private String area;
    /**
     * Null until setSorts is called, and while it is null Gson leaves the key out.
     */
    private List<SortsBean> sorts;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    /**
     * Serialises the set fields with Gson and returns them as a UTF-8 JSON request body.
     */
    public RequestBody convertMapToBody() {
        // A plain Gson skips null fields such as activityType, but always writes the ints. So with
        // only setPage(1), this line gives {"page":1,"pageSize":-1} before the next step.
        String json = new Gson().toJson(this);
        // Drops page and pageSize while they are unset (-1).
        json = Utils.pickPageFromJson(json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
