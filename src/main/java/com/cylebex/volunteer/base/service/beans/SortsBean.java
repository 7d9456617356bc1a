/*
 * Serializable pair of a property name and an ascending flag, with string constants for four
 * property names. ascendFlag defaults to false.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class SortsBean implements Serializable
{
    // 排序属性名
    private String propertyName;

    // 是否升序
    private boolean ascendFlag;

    /**
     * These constants are plain strings; nothing in this class checks that propertyName matches
     * one of them.
     */
    public static final String KEY_POINTS = "points";
    public static final String KEY_CREATE_TIME = "createTime";
    public static final String KEY_BEGIN_TIME = "beginTime";
    public static final String KEY_HOURS = "hours";

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public boolean isAscendFlag() {
        return ascendFlag;
    }

    public void setAscendFlag(boolean ascendFlag) {
        this.ascendFlag = ascendFlag;
    }

}
