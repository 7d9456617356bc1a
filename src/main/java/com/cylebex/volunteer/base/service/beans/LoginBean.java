package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Session of the logged-in member; stored by SPUtils under "login_user".
 */
public class LoginBean implements Serializable {

    private int memberId;
    private String loginToken;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    @Override
    public String toString() {
        return "{" +
                "\"memberId\":" + memberId +
                ",\"loginToken\":\"" + loginToken + '\"' +
                '}';
    }
}
