package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * The member created by a registration.
 */
public class RegisterBean implements Serializable {

    private int memberId;
    private String mobile;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        return "{" +
                "\"memberId\":" + memberId +
                ",\"mobile\":\"" + mobile + '\"' +
                '}';
    }
}
