package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Reply to an SMS code request.
 */
public class SmsCodeBean implements Serializable {

    private String mobile;
    private int expireSeconds;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    @Override
    public String toString() {
        return "{" +
                "\"mobile\":\"" + mobile + '\"' +
                ",\"expireSeconds\":" + expireSeconds +
                '}';
    }
}
