/*
 * Holds the latest version, download url and release notes that Gson reads from the version reply.
 * The fields are read only through getters, and toString prints them for logs.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Latest app version: the version number, the download url and the release notes.
 */
public class VersionInfo implements Serializable {

    /**
     * Compared as a float, so it holds a float-parseable string or a number.
     */
    private Object latestVersion;
    private String url;
    private String content;

    /**
     * Returns the raw value Gson stored in the Object field: a JSON number arrives as a Double and
     * a string as a String, so callers have to handle both.
     */
    public Object getLatestVersion() {
        return latestVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "{" +
                "\"latestVersion\":" + latestVersion +
                ",\"url\":\"" + url + '\"' +
                ",\"content\":\"" + content + '\"' +
                '}';
    }
}
