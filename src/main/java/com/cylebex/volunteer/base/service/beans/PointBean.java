/*
 * Gson fills the three fields from one record of the points list, and the getters only read them.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * One points record: what it was for, the signed amount and when it was earned.
 */
public class PointBean implements Serializable {

    private String title;
    private int points;
    /**
     * The field is named getTime, so its getter is getGetTime.
     */
    private String getTime;

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }

    public String getGetTime() {
        return getTime;
    }
}
