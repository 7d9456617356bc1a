/*
 * Holds the member id and login token that Gson reads from the login reply, and is serializable so
 * it can be stored.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Session of the logged-in member; stored by SPUtils under "login_user".
 */
public class LoginBean implements Serializable {

    private int memberId;
    /**
     * Gson leaves this null if the reply carries no token.
     */
    private String loginToken;

    public int getMemberId() {
        return memberId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    @Override
    public String toString() {
        return "{" +
                "\"memberId\":" + memberId +
                ",\"loginToken\":\"" + loginToken + '\"' +
                '}';
    }
}
