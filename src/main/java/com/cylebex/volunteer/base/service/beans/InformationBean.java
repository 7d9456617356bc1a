package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * News item; travels in a Bundle under "bean".
 */
public class InformationBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String publishTime;
    private String publisherName;
    private int readTimes;
    private int logo;
    private List<Integer> imageIds;
    /**
     * 1 policy, 2 news, 3 pinned.
     */
    private int infoType;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(int readTimes) {
        this.readTimes = readTimes;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ",\"title\":\"" + title + '\"' +
                ",\"content\":\"" + content + '\"' +
                ",\"publishTime\":\"" + publishTime + '\"' +
                ",\"publisherName\":\"" + publisherName + '\"' +
                ",\"readTimes\":" + readTimes +
                ",\"logo\":" + logo +
                ",\"imageIds\":" + imageIds +
                ",\"infoType\":" + infoType +
                '}';
    }
}
