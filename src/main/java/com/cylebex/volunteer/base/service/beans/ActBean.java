/*
 * Carries one activity as Gson reads it from a list reply. All fields are read through getters,
 * and id is the only one with a setter. It is serializable, so it can go into a Bundle, and
 * toString prints it in a JSON-like form for logs.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Activity row of the activity lists and of an organization's activities; travels in a Bundle
 * under "bean". Images are file ids.
 */
public class ActBean implements Serializable {

    private int id;
    private String title;
    private int icon;
    private int memberCount;
    private int memberLimit;
    private int memberPoints;
    private String address;
    private String publisherName;
    private int activityStatus;

    public int getId() {
        return id;
    }

    /**
     * The only setter, so id is the one field callers can change after Gson has filled the rest.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public String getAddress() {
        return address;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    @Override
    public String toString() {
        // String fields are quoted as they stand, so a null title prints as "title":"null". For id
        // 3 with a null title the output begins {"id":3,"title":"null".
        return "{" +
                "\"id\":" + id +
                ",\"title\":\"" + title + '\"' +
                ",\"icon\":" + icon +
                ",\"memberCount\":" + memberCount +
                ",\"memberLimit\":" + memberLimit +
                ",\"memberPoints\":" + memberPoints +
                ",\"address\":\"" + address + '\"' +
                ",\"publisherName\":\"" + publisherName + '\"' +
                ",\"activityStatus\":" + activityStatus +
                '}';
    }
}
