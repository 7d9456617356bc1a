/*
 * Serializable wrapper around one AssociationBean stored as association; toString places the
 * bean's own toString after the key unquoted, or null when unset.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

public class AssociationData implements Serializable {

    private AssociationBean association;

    public AssociationBean getAssociation() {
        return association;
    }

    public void setAssociation(AssociationBean association) {
        this.association = association;
    }

    @Override
    public String toString() {
        return "{" +
                "\"association\":" + association +
                '}';
    }
}
