/*
 * Extends InfoReqInfo with a category string and overrides convertMapToBody with the same steps as
 * the parent: Gson serialization, removal of publisherId and infoType when they are -1, then
 * Utils.pickPageFromJson.
 */
package com.cylebex.volunteer.base.service.beans;

import android.util.Log;

import com.google.gson.Gson;
import com.cylebex.volunteer.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsReqInfo extends InfoReqInfo {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public RequestBody convertMapToBody() {
        //转换成json,采用Gson
        Gson gson = new Gson();
        // Gson walks the class hierarchy, so category, the InfoReqInfo fields and inherited fields
        // all appear in this text. A null category is omitted just like a null keyWord, while a
        // set category such as "sports" is sent unchanged.
        String json = gson.toJson(this);

        //倒转成json,把空值去掉,先转成jsonObject，然后删除后再转json
        try {
            JSONObject jsonObject = new JSONObject(json);
            int publisherId = jsonObject.optInt("publisherId", -1);
            int infoType = jsonObject.optInt("infoType", -1);
            if(publisherId==-1){
                jsonObject.remove("publisherId");
            }
            if(infoType==-1){
                jsonObject.remove("infoType");
            }
            Log.w("InfoReqInfo", "2json:" + jsonObject);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json = Utils.pickPageFromJson(json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
    }
}
