/*
 * Response typed through BaseResponse, so data is the list of pumps.
 */
package com.example.xunchewei.model;

import java.util.List;

public class GasGunModel extends BaseResponse<List<GasGun>> {
}
