/*
 * Pairs a drawable resource id with a title string and builds fixed menu lists from such pairs.
 * getHomeContentList reads the login type from SpDataUtils and puts one type-specific entry before
 * three shared ones, while getNewCarContentList always returns the same four entries. Each call
 * builds a new ArrayList, so a caller may modify its result without affecting later calls.
 */
package com.lorsarel.sharecar.bean;

import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeContentBean {
    /**
     * An R.mipmap resource id held as a plain int, not a loaded image.
     */
    private int background;
    private String title;

    public HomeContentBean(int background, String title) {
        this.background = background;
        this.title = title;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns four entries when the login type is "1", "2" or "3", and only the three shared
     * entries for any other value; the login type is read again for each test rather than once.
     */
    public static List<HomeContentBean> getHomeContentList() {
        List<HomeContentBean> homeContentBeanList = new ArrayList<>();
        // The first entry depends on the logged-in user's type
        if (SpDataUtils.getLoginType().equals("1")) {
            homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_cw, "预定车位"));
        } else if (SpDataUtils.getLoginType().equals("2")) {
            homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_send_zl, "发布租赁"));
        } else if (SpDataUtils.getLoginType().equals("3")) {
            homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_jk, "车位监控"));
        }
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_fk, "意见反馈"));
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_ts, "投诉查看"));
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_kf, "客服热线"));
        return homeContentBeanList;
    }

    public static List<HomeContentBean> getNewCarContentList() {
        List<HomeContentBean> homeContentBeanList = new ArrayList<>();
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_zl, "发布租赁"));
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_wdcw, "我的车位"));
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_sy, "收益明细"));
        homeContentBeanList.add(new HomeContentBean(R.mipmap.ic_tx, "我的提现"));
        return homeContentBeanList;
    }
}
