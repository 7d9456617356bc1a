/*
 * Carries one association as Gson reads it. The fields are read only through getters. It is
 * serializable so it can go into a Bundle, and toString prints it in a JSON-like form for logs.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Association row and detail; travels in a Bundle under "bean".
 */
public class AssociationBean implements Serializable {

    private int id;
    private String name;
    private int logo;
    private String introduction;
    private int memberCount;
    private int hours;
    private int points;
    /**
     * status is a plain int, and nothing here gives its values a meaning.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getHours() {
        return hours;
    }

    public int getPoints() {
        return points;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // String fields are quoted as they stand, so a null name prints as "null" and quotes
        // inside the introduction are not escaped.
        return "{" +
                "\"id\":" + id +
                ",\"name\":\"" + name + '\"' +
                ",\"logo\":" + logo +
                ",\"introduction\":\"" + introduction + '\"' +
                ",\"memberCount\":" + memberCount +
                ",\"hours\":" + hours +
                ",\"points\":" + points +
                ",\"status\":" + status +
                '}';
    }
}
