package com.cylebex.volunteer.base.service.beans;

import com.google.gson.Gson;
import com.cylebex.volunteer.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Organization list request (area filter) and an organization's activity request (publisherId
 * and activityStatus). The defaults -1 and {-1} mean "no filter" and are left out of the body.
 */
public class OrganReqInfo extends PageInfoReqInfo {
    private int publisherId = -1;
    private int[] activityStatus = new int[]{-1};

    public int getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public int[] getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int[] activityStatus) {
        this.activityStatus = activityStatus;
    }

    @Override
    public RequestBody convertMapToBody() {
        String json = new Gson().toJson(this);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (publisherId == -1) {
                jsonObject.remove("publisherId");
            }
            JSONArray status = jsonObject.optJSONArray("activityStatus");
            if (status != null && status.length() == 1 && status.optInt(0) == -1) {
                jsonObject.remove("activityStatus");
            }
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json = Utils.pickPageFromJson(json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
