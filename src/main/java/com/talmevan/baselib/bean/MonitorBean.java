/*
 * Map id plus one status entry per parking space.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * 车位监控：室内地图 id 与其车位（status 1 灰、2 绿、3 橙、5 红）
 */
public class MonitorBean {
    private String mapId;
    private List<CarportListBean> carportList;

    public String getMapId() {
        return mapId;
    }

    public List<CarportListBean> getCarportList() {
        return carportList;
    }

    public static class CarportListBean {
        private String fmapId;
        /**
         * The status is a String, so the colour codes must be compared as "1", "2" and so on, not
         * as ints.
         */
        private String status;

        public String getFmapId() {
            return fmapId;
        }

        public String getStatus() {
            return status;
        }
    }
}
