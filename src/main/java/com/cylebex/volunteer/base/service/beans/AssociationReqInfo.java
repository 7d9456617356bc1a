/*
 * Holds a member id and converts it in convertMapToBody into a JSON OkHttp body. The Gson output
 * is reparsed with org.json, memberId is removed when it equals -1, and the text then goes through
 * Utils.pickPageFromJson.
 */
package com.cylebex.volunteer.base.service.beans;

import com.google.gson.Gson;
import com.cylebex.volunteer.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AssociationReqInfo extends PageInfoReqInfo {
    private int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public RequestBody convertMapToBody() {
        //转换成json,采用Gson
        Gson gson = new Gson();
        String json = gson.toJson(this);
        //倒转成json,把空值去掉,先转成jsonObject，然后删除后再转json
        try {
            JSONObject jsonObject = new JSONObject(json);
            // memberId defaults to 0, which Gson writes out, so 0 is sent; only an explicit
            // setMemberId(-1) removes the key.
            int  memberId = jsonObject.optInt("memberId", -1);
            if(memberId==-1){
                jsonObject.remove("memberId");
            }
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json = Utils.pickPageFromJson(json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
    }
}
