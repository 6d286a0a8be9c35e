/*
 * Page object holding the station list; it sits inside GasStationListModel's data.
 */
package com.example.xunchewei.model;

import java.util.List;

public class GasStationListData {

    public List<GasStation> data;
}
