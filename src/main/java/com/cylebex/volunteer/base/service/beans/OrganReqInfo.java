/*
 * Adds one optional publisherId to the request fields inherited from ActReqInfo.
 */
package com.cylebex.volunteer.base.service.beans;

/**
 * Organization list request (area filter) and an organization's activity request (publisherId
 * and activityStatus). An unset publisherId is null and left out of the body, as ActReqInfo
 * leaves out the {-1} status.
 */
public class OrganReqInfo extends ActReqInfo {
    /**
     * Boxed Integer because an int would default to 0 and always be written into the body.
     */
    private Integer publisherId;

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }
}
