/*
 * Holds a keyword, a publisher id and an info type, and converts them in convertMapToBody into a
 * JSON OkHttp body. Gson serializes the object, including inherited fields, and omits a null
 * keyWord. org.json then removes publisherId and infoType while they still hold -1, and
 * Utils.pickPageFromJson is applied last.
 */
package com.cylebex.volunteer.base.service.beans;

import android.util.Log;

import com.google.gson.Gson;
import com.cylebex.volunteer.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoReqInfo extends PageInfoReqInfo {
    private String keyWord;
    /**
     * -1 marks publisherId and infoType as unset. For example, publisherId 5 with infoType left at
     * -1 yields a body containing "publisherId":5 and no infoType key.
     */
    private int publisherId=-1;
    private int infoType=-1;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    @Override
    public RequestBody convertMapToBody() {
        //转换成json,采用Gson
        Gson gson = new Gson();
        String json = gson.toJson(this);

        //倒转成json,把空值去掉,先转成jsonObject，然后删除后再转json
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt falls back to -1 if the key is missing, so a missing key is treated the same
            // as an unset value and the remove is a no-op.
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
