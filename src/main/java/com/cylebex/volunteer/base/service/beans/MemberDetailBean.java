/*
 * Holds a member's profile as Gson reads it. Only name, mobile and profile have setters, so only
 * they can be changed locally. checkMajor reports whether required profile fields are still blank,
 * and toString prints every field for logs.
 */
package com.cylebex.volunteer.base.service.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Member profile, also the row of the rankings and of an association's members.
 */
public class MemberDetailBean implements Serializable {

    private int id;
    private String name;
    private String mobile;
    /**
     * 0 男, anything else 女.
     */
    private int gender;
    private String birthday;
    private String profile;
    private String homeLocation;
    private String location;
    private String serviceType;
    private String serviceScope;
    private int avatar;
    private int hours;
    private int points;
    private int yearHours;
    /**
     * Position in the ranking.
     */
    private int sort;
    /**
     * Role in an association; 1 is its manager.
     */
    private int role;
    /**
     * Association membership: 1 pending, 2 joined, 3 refused.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only changes this object; nothing here sends the new name anywhere.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getHomeLocation() {
        return homeLocation;
    }

    public String getLocation() {
        return location;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public int getAvatar() {
        return avatar;
    }

    public int getHours() {
        return hours;
    }

    public int getPoints() {
        return points;
    }

    public int getYearHours() {
        return yearHours;
    }

    public int getSort() {
        return sort;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True while the profile lacks what the two-step editor requires: the name (step one) or
     * any of homeLocation, location, serviceType and serviceScope (step two).
     */
    public boolean checkMajor() {
        // TextUtils.isEmpty treats null and "" the same, so a field Gson left null counts as
        // missing, while whitespace such as " " counts as filled. Example: name "A" with every
        // field filled except serviceScope, which is null, returns true.
        return TextUtils.isEmpty(name)
                || TextUtils.isEmpty(homeLocation)
                || TextUtils.isEmpty(location)
                || TextUtils.isEmpty(serviceType)
                || TextUtils.isEmpty(serviceScope);
    }

    @Override
    public String toString() {
        // Every string field is quoted as it stands, so a null mobile prints as "mobile":"null".
        return "{" +
                "\"id\":" + id +
                ",\"name\":\"" + name + '\"' +
                ",\"mobile\":\"" + mobile + '\"' +
                ",\"gender\":" + gender +
                ",\"birthday\":\"" + birthday + '\"' +
                ",\"profile\":\"" + profile + '\"' +
                ",\"homeLocation\":\"" + homeLocation + '\"' +
                ",\"location\":\"" + location + '\"' +
                ",\"serviceType\":\"" + serviceType + '\"' +
                ",\"serviceScope\":\"" + serviceScope + '\"' +
                ",\"avatar\":" + avatar +
                ",\"hours\":" + hours +
                ",\"points\":" + points +
                ",\"yearHours\":" + yearHours +
                ",\"sort\":" + sort +
                ",\"role\":" + role +
                ",\"status\":" + status +
                '}';
    }
}
