/*
 * Wraps a list of PriceTimeoutBean1 entries, matching the timeAndPriceList array in the sample.
 * The list is stored and returned as given and may be null until set.
 */
package com.talmevan.baselib.bean;

import java.util.List;

public class PriceAndTimeBean {
    /**
     * timeAndPriceList : [{"timeAndPrice":"3小时:0.01元","defaultPay":0,"timeOutSettingId":6}]
     */

    private List<PriceTimeoutBean1> timeAndPriceList;

    public List<PriceTimeoutBean1> getTimeAndPriceList() {
        return timeAndPriceList;
    }

    public void setTimeAndPriceList(List<PriceTimeoutBean1> timeAndPriceList) {
        this.timeAndPriceList = timeAndPriceList;
    }


}
