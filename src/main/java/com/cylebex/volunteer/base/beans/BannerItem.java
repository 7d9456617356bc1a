/*
 * A serializable banner entry that pairs an info id with a logo image URL.
 */
package com.cylebex.volunteer.base.beans;

import java.io.Serializable;

public class BannerItem implements Serializable {
    public int infoId;
    public String logoUrl;
}
