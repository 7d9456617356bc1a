package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Participant shown in an activity's detail.
 */
public class MemberBean implements Serializable {

    private String name;
    private List<String> associationName;
    private int avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getAssociationName() {
        return associationName;
    }

    public void setAssociationName(List<String> associationName) {
        this.associationName = associationName;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "{" +
                "\"name\":\"" + name + '\"' +
                ",\"associationName\":" + associationName +
                ",\"avatar\":" + avatar +
                '}';
    }
}
