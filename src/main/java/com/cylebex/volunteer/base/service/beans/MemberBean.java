/*
 * Holds one participant's name, association names and avatar as Gson reads them from an activity's
 * detail. The fields are read only through getters.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Participant shown in an activity's detail.
 */
public class MemberBean implements Serializable {

    private String name;
    /**
     * A list, so one participant can show several association names; it is null if the reply omits
     * it.
     */
    private List<String> associationName;
    private int avatar;

    public String getName() {
        return name;
    }

    public List<String> getAssociationName() {
        return associationName;
    }

    public int getAvatar() {
        return avatar;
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
