/*
 * Builds the body for the register and reset-password calls. The constructor fixes the phone, code
 * and password, and convertMapToBody writes them as JSON keyed mobile, smsCode and password.
 */
package com.cylebex.volunteer.base.service.beans;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Register and reset-password request: phone number, SMS code and password.
 */
public class RegisterReqInfo {
    private String mobile;
    private String smsCode;
    private String password;

    public RegisterReqInfo(String phone, String validateCode, String password) {
        this.mobile = phone;
        // validateCode is stored as smsCode because the field name is the key Gson writes.
        this.smsCode = validateCode;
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
