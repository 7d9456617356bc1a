/*
 * Carries one news item as Gson reads it: text, publish time, publisher, read count, logo, image
 * ids and the kind of item. The fields are read only through getters. It is serializable so it can
 * travel in a Bundle, and toString prints it for logs.
 */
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
    /**
     * Null when the reply omits it, because Gson leaves missing fields unset.
     */
    private List<Integer> imageIds;
    /**
     * 1 policy, 2 news, 3 pinned.
     */
    private int infoType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public int getLogo() {
        return logo;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    /**
     * A reply without infoType gives 0, which matches none of the three kinds.
     */
    public int getInfoType() {
        return infoType;
    }

    @Override
    public String toString() {
        // content is printed in full inside quotes, so a long article makes a long log line.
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
