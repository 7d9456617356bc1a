/*
 * A serializable volunteer record that Gson can write into a JSON request body. ActInfo nests an
 * array of these records as its members.
 */
package com.cylebex.volunteer.base.beans;

import com.google.gson.Gson;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VolunteerInfo implements Serializable {
    int id;
    String name;
    int avatar;
    String role;
    String[] associationName;

    public RequestBody convertMapToBody(){
        String body = new Gson().toJson(this);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }
}
