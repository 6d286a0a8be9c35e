/*
 * Insurer entry with name, intro, image and website; the website is empty when there is no
 * partnership.
 */
package com.example.xunchewei.model;

/**
 * 车险公司，website 为空表示尚未合作
 */
public class CarInsurence {

    public String companyName;
    public String companyIntro;
    public String companyImg;
    public String website;
}
