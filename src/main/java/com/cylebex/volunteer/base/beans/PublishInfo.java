/*
 * A plain holder for a published item's date, title, platform and count.
 */
package com.cylebex.volunteer.base.beans;

public class PublishInfo {
    String date;
    String title;
    String platform;
    int num;
}
