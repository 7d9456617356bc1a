/*
 * Serializable wrapper around one OrganBean stored as organization; toString places the bean's own
 * toString after the key unquoted, or null when unset.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class OrganResData implements Serializable{

    private OrganBean organization;

    public OrganBean getOrganization() {
        return organization;
    }

    public void setOrganization(OrganBean organization) {
        this.organization = organization;
    }

    @Override
    public String toString() {
        return "{" +
                "\"organization\":" + organization +
                '}';
    }
}
