/*
 * Gson maps the reply's login object into a LoginBean, and toString nests that bean's own text for
 * logging.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Holds the login object of a response.
 */
public class LoginResData implements Serializable {

    private LoginBean login;

    public LoginBean getLogin() {
        return login;
    }

    @Override
    public String toString() {
        return "{" +
                "\"login\":" + login +
                '}';
    }
}
