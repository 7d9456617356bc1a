/*
 * Unwraps the points reply in two levels. The outer object holds a PointsBean, and that pairs the
 * member's total with one page of PointBean records read as a PageInfo.
 */
package com.cylebex.volunteer.base.service.beans;

import java.io.Serializable;

/**
 * Holds the points object of a response: the member's total and the records.
 */
public class IntegralData implements Serializable {
    private PointsBean points;

    public PointsBean getPoints() {
        return points;
    }

    /**
     * Static, so Gson can build it without an enclosing IntegralData instance.
     */
    public static class PointsBean implements Serializable {
        private int pointsCount;
        private PageInfo<PointBean> detail;

        public int getPointsCount() {
            return pointsCount;
        }

        public PageInfo<PointBean> getDetail() {
            return detail;
        }
    }
}
