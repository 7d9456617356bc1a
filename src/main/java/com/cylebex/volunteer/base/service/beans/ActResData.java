/*
 * Serializable wrapper around one ActDetailBean under the activity key; toString embeds the bean's
 * own toString unquoted, printing null when unset.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class ActResData implements Serializable{
    private ActDetailBean activity;

    public ActDetailBean getActivity() {
        return activity;
    }

    public void setActivity(ActDetailBean activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "{" +
                "\"activity\":" + activity +
                '}';
    }
}
