/*
 * Gson fills configItemValue from the reply, and the getter is the only way to read it.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * About-us text, a system config item.
 */
public class AboutBean implements Serializable {

    private String configItemValue;

    public String getConfigItemValue() {
        return configItemValue;
    }
}
