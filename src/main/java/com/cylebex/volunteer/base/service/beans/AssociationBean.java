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
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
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
