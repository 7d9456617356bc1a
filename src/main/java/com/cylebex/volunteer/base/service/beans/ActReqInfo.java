/*
 * Holds request parameters, an optional keyword and an activity status array, and turns them into
 * a JSON request body for OkHttp. convertMapToBody first serializes the whole object with Gson,
 * which includes inherited fields and leaves out null ones such as an unset keyWord. It then
 * passes the text through Utils.pickPageFromJson and reparses it with org.json, dropping
 * activityStatus when it is absent or still the default. The result is wrapped with a UTF-8 JSON
 * media type.
 */
package com.cylebex.volunteer.base.service.beans;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cylebex.volunteer.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActReqInfo extends PageInfoReqInfo {
    private String keyWord;
    /**
     * The one-element array {-1} is the default that convertMapToBody leaves out of the body,
     * while a value such as {1, 2} is sent as "activityStatus":[1,2].
     */
    private   int[] activityStatus= new int[]{-1};

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int[] getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int[] activityStatus) {
        this.activityStatus = activityStatus;
    }

    @Override
    public RequestBody convertMapToBody() {
        TypeAdapter<ActReqInfo> typeAdapter = new TypeAdapter<ActReqInfo>() {
            @Override
            public void write(JsonWriter out, ActReqInfo value) throws IOException {
                Log.w("ActReqInfo", "write");
                    out.beginObject();
                    if (value.getPage() != -1) {
                        out.name("page").value(value.getPage());
                    }

                    Field[] fields = value.getClass().getDeclaredFields();
                    Class superClazz = value.getClass().getSuperclass();
                    if (!superClazz.equals(Object.class)) {
                        Field[] superFields = superClazz.getDeclaredFields();
                        Field[] dest = new Field[fields.length + superFields.length];
                        System.arraycopy(superFields, 0, dest, 0, superFields.length);
                        System.arraycopy(fields, 0, dest, superFields.length, fields.length);
                        fields = dest;
                    }
                    for (Field field : fields) {
                        // 允许访问私有字段
                        field.setAccessible(true);
                        Object fieldValue = null;
                        try {
                            fieldValue = field.get(value);
                            field.getType();
                            System.out.println(field.getName() + ":" + field.get(value));

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                    }
                    out.endObject();
            }

            @Override
            public ActReqInfo read(JsonReader in) throws IOException {
                Log.w("ActReqInfo", "read");
                return null;
            }
        };

        //转换成json,采用Gson
        String json = new GsonBuilder().create().toJson(this);
        // Here pickPageFromJson runs before the org.json cleanup, whereas AssociationReqInfo and
        // InfoReqInfo apply it after their cleanup.
        json = Utils.pickPageFromJson(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optJSONArray returns null when the key is missing or is not an array, for example
            // after setActivityStatus(null), because Gson then omits the field.
            JSONArray activityStatusJsonArray = jsonObject.optJSONArray("activityStatus");
            if(activityStatusJsonArray==null){
                jsonObject.remove("activityStatus");
            }else if(activityStatusJsonArray.length()==1&&(int)activityStatusJsonArray.get(0)==-1){
                jsonObject.remove("activityStatus");
            }

            json = jsonObject.toString();

        } catch (JSONException e) {
            // On a JSONException, json keeps the text returned by pickPageFromJson and is sent
            // without the activityStatus cleanup.
            e.printStackTrace();
        }
        Log.w("ActReqInfo", "json:" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);

    }
}
