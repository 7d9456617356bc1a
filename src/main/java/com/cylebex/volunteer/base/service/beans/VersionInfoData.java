/*
 * Unwraps the version reply one level, mapping its versionInfo object into a VersionInfo; toString
 * nests that bean's text.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Holds the version object of a response.
 */
public class VersionInfoData implements Serializable {

    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    @Override
    public String toString() {
        return "{" +
                "\"versionInfo\":" + versionInfo +
                '}';
    }
}
