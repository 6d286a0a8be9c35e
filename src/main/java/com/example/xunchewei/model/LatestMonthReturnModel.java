/*
 * Response typed through BaseResponse, so data is the list of returning customers.
 */
package com.example.xunchewei.model;

import java.util.List;

public class LatestMonthReturnModel extends BaseResponse<List<LatestMonthReturn>> {
}
