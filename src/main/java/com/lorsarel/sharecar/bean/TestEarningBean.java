/*
 * Holds a number, a price and a data string for one earnings row, and supplies a fixed six-row
 * list. All three values are stored as ready-made text, so nothing here parses, compares or sums
 * the prices.
 */
package com.lorsarel.sharecar.bean;

import java.util.ArrayList;
import java.util.List;

public class TestEarningBean {
    /**
     * num : A888
     * price : 8.0
     * data : 2019-12-08
     */

    private String num;
    /**
     * Price text includes an escaped prefix character before the amount, as in the entries below,
     * so it is display text rather than a number.
     */
    private String price;
    /**
     * Holds a yyyy-MM-dd text value that is never parsed here.
     */
    private String data;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public TestEarningBean(String num, String price, String data) {
        this.num = num;
        this.price = price;
        this.data = data;
    }

    /**
     * Builds a new six-row list in insertion order; num values run A888, A889, A886, A885, A881,
     * A880, so the list is sorted by neither num nor data, and every price is the same string.
     */
    public static List<TestEarningBean> getTestEarningList() {
        List<TestEarningBean> testEarningBeanList = new ArrayList<>();
        TestEarningBean testEarningBean = new TestEarningBean("A888","\u00a58.0","2019-12-08");
        TestEarningBean testEarningBean1 = new TestEarningBean("A889","\u00a58.0","2019-12-09");
        TestEarningBean testEarningBean2 = new TestEarningBean("A886","\u00a58.0","2019-12-07");
        TestEarningBean testEarningBean3 = new TestEarningBean("A885","\u00a58.0","2019-12-04");
        TestEarningBean testEarningBean4 = new TestEarningBean("A881","\u00a58.0","2019-12-05");
        TestEarningBean testEarningBean5 = new TestEarningBean("A880","\u00a58.0","2019-12-18");
        testEarningBeanList.add(testEarningBean);
        testEarningBeanList.add(testEarningBean1);
        testEarningBeanList.add(testEarningBean2);
        testEarningBeanList.add(testEarningBean3);
        testEarningBeanList.add(testEarningBean4);
        testEarningBeanList.add(testEarningBean5);
        return testEarningBeanList;
    }
}
