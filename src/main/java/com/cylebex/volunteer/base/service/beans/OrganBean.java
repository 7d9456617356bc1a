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
    private List<ActBean> activities;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public List<ActBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActBean> activities) {
        this.activities = activities;
    }

    @Override
    public String toString() {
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
