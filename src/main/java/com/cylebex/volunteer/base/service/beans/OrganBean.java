/*
 * Carries one organization as Gson reads it: contact details, introduction, icon and image, and
 * its activities. The fields are read only through getters. It is serializable so it can travel in
 * a Bundle, and toString prints it for logs.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Organization row and detail; travels in a Bundle under "bean".
 */
public class OrganBean implements Serializable {

    private int id;
    private String name;
    private String address;
    private String phone;
    private String introduction;
    private int icon;
    private int image;
    /**
     * The organization's activities arrive nested as ActBean rows; the list is null if the reply
     * omits it.
     */
    private List<ActBean> activities;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIcon() {
        return icon;
    }

    public int getImage() {
        return image;
    }

    public List<ActBean> getActivities() {
        return activities;
    }

    @Override
    public String toString() {
        // activities prints through List.toString, which calls each ActBean's own toString.
        return "{" +
                "\"id\":" + id +
                ",\"name\":\"" + name + '\"' +
                ",\"address\":\"" + address + '\"' +
                ",\"phone\":\"" + phone + '\"' +
                ",\"introduction\":\"" + introduction + '\"' +
                ",\"icon\":" + icon +
                ",\"image\":" + image +
                ",\"activities\":" + activities +
                '}';
    }
}
