/*
 * A serializable activity record that can turn itself into a JSON request body with Gson. It holds
 * the activity's basic details, its limits and timing, and a nested array of VolunteerInfo
 * members.
 */
package com.cylebex.volunteer.base.beans;

import com.google.gson.Gson;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActInfo implements Serializable {
    int id;
    private String title;
    private String place;
    String content;
    private int integral;
    private int num;

    int applyType;
    int numberLimit;
    int numberPoints;
    String numberRequire;
    String highlight;
    String address;
    String applyBeginTime;
    String applyEndTime;

    VolunteerInfo[] members;

    String[] imageIds;
    int numberCount;

    private int icon;

    public ActInfo() { }

    /**
     * Only these four fields are set here; the others keep Java defaults of 0 or null.
     */
    public ActInfo(String title, String place, int integral, int num) {
        this.title = title;
        this.place = place;
        this.integral = integral;
        this.num = num;
    }

    /**
     * Default Gson leaves out null fields but writes every int, so zero values still go to the
     * server.
     */
    public RequestBody convertMapToBody(){
        String body = new Gson().toJson(this);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }
}
