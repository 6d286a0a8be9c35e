/*
 * Supplies a ViewPager with one ImageView per promotion, each filled from IMAGE_DOMAIN_URL plus
 * that promotion's img path. Pages are built when the pager asks for them and removed when it
 * discards them, and each page's view is also its key object.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.PromotionListModel;
import com.example.xunchewei.utils.Api;

import java.util.List;

/**
 * 活动弹框的翻页：每个活动一页图片
 */
public class PromotionViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<PromotionListModel.PromotionInfo> list;

    public PromotionViewPagerAdapter(Context context, List<PromotionListModel.PromotionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().loadImage(context, Api.IMAGE_DOMAIN_URL + list.get(position).img, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only its own view, because instantiateItem returns the view it added.
        return view == object;
    }
}
