/*
 * Carries the full record of one activity as Gson reads it: image ids, address and coordinate,
 * sign-up window, member counts, publisher and participant list. Every field is read through a
 * getter and none can be set. toString prints every field and nests the participants through
 * MemberBean's own toString.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Activity detail, also the row of the member, association, organization and participable
 * activity lists. Images are file ids.
 */
public class ActDetailBean implements Serializable {

    private int id;
    private String title;
    /**
     * image holds one id and imageIds holds a list of them. A list missing from the reply stays
     * null, not empty, because Gson leaves absent fields at their default.
     */
    private int image;
    private List<Integer> imageIds;
    private String address;
    /**
     * "lng,lat".
     */
    private String addressCoordinate;
    private String activityType;
    private int activityStatus;
    /**
     * 1 means association (team) sign-up, anything else personal sign-up.
     */
    private int applyType;
    /**
     * applyBeginTime and applyEndTime are kept as the strings the server sends; nothing here
     * parses them.
     */
    private String applyBeginTime;
    private String applyEndTime;
    private String highlight;
    private String content;
    private String memberRequire;
    /**
     * memberCount, memberLimit and memberPoints read 0 when the reply omits them.
     */
    private int memberCount;
    private int memberLimit;
    private int memberPoints;
    private int publisherId;
    private int publisherType;
    /**
     * Null when the reply has no members array, so check it before iterating.
     */
    private List<MemberBean> members;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressCoordinate() {
        return addressCoordinate;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    /**
     * When the field is absent Gson leaves it at 0, which counts as personal sign-up because it is
     * not 1.
     */
    public int getApplyType() {
        return applyType;
    }

    public String getApplyBeginTime() {
        return applyBeginTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getContent() {
        return content;
    }

    public String getMemberRequire() {
        return memberRequire;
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

    public int getPublisherId() {
        return publisherId;
    }

    public int getPublisherType() {
        return publisherType;
    }

    public List<MemberBean> getMembers() {
        return members;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, so imageIds shows as [1, 2] and members as a
        // bracketed list of MemberBean strings. A null list prints as a bare null without quotes.
        return "{" +
                "\"id\":" + id +
                ",\"title\":\"" + title + '\"' +
                ",\"image\":" + image +
                ",\"imageIds\":" + imageIds +
                ",\"address\":\"" + address + '\"' +
                ",\"addressCoordinate\":\"" + addressCoordinate + '\"' +
                ",\"activityType\":\"" + activityType + '\"' +
                ",\"activityStatus\":" + activityStatus +
                ",\"applyType\":" + applyType +
                ",\"applyBeginTime\":\"" + applyBeginTime + '\"' +
                ",\"applyEndTime\":\"" + applyEndTime + '\"' +
                ",\"highlight\":\"" + highlight + '\"' +
                ",\"content\":\"" + content + '\"' +
                ",\"memberRequire\":\"" + memberRequire + '\"' +
                ",\"memberCount\":" + memberCount +
                ",\"memberLimit\":" + memberLimit +
                ",\"memberPoints\":" + memberPoints +
                ",\"publisherId\":" + publisherId +
                ",\"publisherType\":" + publisherType +
                ",\"members\":" + members +
                '}';
    }
}
