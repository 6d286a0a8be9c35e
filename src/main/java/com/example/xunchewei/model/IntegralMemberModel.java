/*
 * Response wrapper whose data is a single points summary object.
 */
package com.example.xunchewei.model;

public class IntegralMemberModel {

    public int result;
    public String msg;
    public IntegralMember data;
}
