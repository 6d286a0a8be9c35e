/*
 * Response whose data is a GasStationListData page, so the stations are at data.data.
 */
package com.example.xunchewei.model;

public class GasStationListModel extends BaseResponse<GasStationListData> {
}
