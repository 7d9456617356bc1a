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
    private String applyBeginTime;
    private String applyEndTime;
    private String highlight;
    private String content;
    private String memberRequire;
    private int memberCount;
    private int memberLimit;
    private int memberPoints;
    private int publisherId;
    private int publisherType;
    private List<MemberBean> members;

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

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressCoordinate() {
        return addressCoordinate;
    }

    public void setAddressCoordinate(String addressCoordinate) {
        this.addressCoordinate = addressCoordinate;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getApplyBeginTime() {
        return applyBeginTime;
    }

    public void setApplyBeginTime(String applyBeginTime) {
        this.applyBeginTime = applyBeginTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMemberRequire() {
        return memberRequire;
    }

    public void setMemberRequire(String memberRequire) {
        this.memberRequire = memberRequire;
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

    public int getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public int getPublisherType() {
        return publisherType;
    }

    public void setPublisherType(int publisherType) {
        this.publisherType = publisherType;
    }

    public List<MemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<MemberBean> members) {
        this.members = members;
    }

    @Override
    public String toString() {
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
