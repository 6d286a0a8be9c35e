/*
 * Holds one posting's number, address, price and zlType as strings, and supplies a fixed five-item
 * list. Values stay exactly as given: nothing is parsed or checked, and price carries no currency
 * sign or unit.
 */
package com.lorsarel.sharecar.bean;

import java.util.ArrayList;
import java.util.List;

public class TestSendCarPosBean {

    private String num;
    private String addres;
    private String price;
    /**
     * Only "0" and "1" appear in the list below; any other string is still accepted unchecked.
     */
    private String zlType;

    public TestSendCarPosBean(String num, String addres, String price, String zlType) {
        this.num = num;
        this.addres = addres;
        this.price = price;
        this.zlType = zlType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZlType() {
        return zlType;
    }

    public void setZlType(String zlType) {
        this.zlType = zlType;
    }

    /**
     * Builds a new list on each call; all five items share num and addres, price steps by 10 from
     * "20" to "60", and zlType alternates starting at "0", so items 1, 3 and 5 have "0".
     */
    public static List<TestSendCarPosBean> getTestSendCarPosList() {
        List<TestSendCarPosBean> testSendCarPosBeanList = new ArrayList<>();
        TestSendCarPosBean bean1 = new TestSendCarPosBean("088", "香樟花园", "20", "0");
        TestSendCarPosBean bean2 = new TestSendCarPosBean("088", "香樟花园", "30", "1");
        TestSendCarPosBean bean3 = new TestSendCarPosBean("088", "香樟花园", "40", "0");
        TestSendCarPosBean bean4 = new TestSendCarPosBean("088", "香樟花园", "50", "1");
        TestSendCarPosBean bean5 = new TestSendCarPosBean("088", "香樟花园", "60", "0");
        testSendCarPosBeanList.add(bean1);
        testSendCarPosBeanList.add(bean2);
        testSendCarPosBeanList.add(bean3);
        testSendCarPosBeanList.add(bean4);
        testSendCarPosBeanList.add(bean5);
        return testSendCarPosBeanList;
    }
}
