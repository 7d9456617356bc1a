/*
 * Serializable holder for one configuration record: numeric id, status, sort number and system
 * config id; text name, display name, value, description and creation time; and an update time of
 * unspecified type. Each field is private with a plain getter and setter. toString renders the
 * fields as JSON-like text, with string fields quoted and numbers bare.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    /**
     * This and the other int fields default to 0 when never set, so toString prints 0 for them
     * instead of null.
     */
    private int id;
    private String createTime;
    /**
     * Typed as Object, so it holds whatever was set, and toString prints its own toString
     * unquoted: a null here prints as null, while a null createTime prints as "null".
     */
    private Object updateTime;
    private String configItemName;
    private String configItemShowName;
    private String configItemValue;
    private String configItemDescription;
    private int status;
    private int sortNumber;
    private int systemConfigId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getConfigItemName() {
        return configItemName;
    }

    public void setConfigItemName(String configItemName) {
        this.configItemName = configItemName;
    }

    public String getConfigItemShowName() {
        return configItemShowName;
    }

    public void setConfigItemShowName(String configItemShowName) {
        this.configItemShowName = configItemShowName;
    }

    public String getConfigItemValue() {
        return configItemValue;
    }

    public void setConfigItemValue(String configItemValue) {
        this.configItemValue = configItemValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getSystemConfigId() {
        return systemConfigId;
    }

    public void setSystemConfigId(int systemConfigId) {
        this.systemConfigId = systemConfigId;
    }

    public String getConfigItemDescription() {
        return configItemDescription;
    }

    public void setConfigItemDescription(String configItemDescription) {
        this.configItemDescription = configItemDescription;
    }

    /**
     * Field order in the output follows declaration order, except that configItemDescription comes
     * after configItemValue.
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ",\"createTime\":\"" + createTime + '\"' +
                ",\"updateTime\":" + updateTime +
                ",\"configItemName\":\"" + configItemName + '\"' +
                ",\"configItemShowName\":\"" + configItemShowName + '\"' +
                ",\"configItemValue\":\"" + configItemValue + '\"' +
                ",\"configItemDescription\":\"" + configItemDescription + '\"' +
                ",\"status\":" + status +
                ",\"sortNumber\":" + sortNumber +
                ",\"systemConfigId\":" + systemConfigId +
                '}';
    }
}
