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

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    @Override
    public String toString() {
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
