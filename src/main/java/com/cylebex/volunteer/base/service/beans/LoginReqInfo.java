/*
 * Builds the login request body. The constructor takes the phone number and the password, and
 * convertMapToBody writes them as JSON whose keys are the field names, mobile and password.
 */
package com.cylebex.volunteer.base.service.beans;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login request: phone number and password.
 */
public class LoginReqInfo {
    private String mobile;
    private String password;

    public LoginReqInfo(String phone, String password) {
        // The phone argument is stored as mobile because the field name becomes the JSON key Gson
        // writes.
        this.mobile = phone;
        this.password = password;
    }

    /**
     * Serialises this request with Gson and returns it as a UTF-8 JSON request body.
     */
    public RequestBody convertMapToBody() {
        String json = new Gson().toJson(this);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
