/*
 * Serializable wrapper around one MemberDetailBean under the member key; toString embeds the
 * bean's own toString unquoted, printing null when unset.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class MemberData implements Serializable{
    private MemberDetailBean member;

    public MemberDetailBean getMember() {
        return member;
    }

    public void setMember(MemberDetailBean member) {
        this.member = member;
    }

    @Override
    public String toString() {
        return "{" +
                "\"member\":" + member +
                '}';
    }
}
