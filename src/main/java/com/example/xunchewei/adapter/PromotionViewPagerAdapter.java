package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.xunchewei.activity.AppBrowserActivity;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.PromotionListModel;
import com.example.xunchewei.utils.Api;

import java.util.List;

/**
 * 活动弹框的翻页：每个活动一页图片，点击打开活动页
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
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PromotionListModel.PromotionInfo info = list.get(position);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setContentDescription(info.title);
        ImageLoader.getInstance().loadImage(context, Api.IMAGE_DOMAIN_URL + info.img, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(info.url)) {
                    AppBrowserActivity.startActivity(context, info.url, info.title);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
