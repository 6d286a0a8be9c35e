/*
 * Shows an order's details as two swipeable pages. Both fragments receive one Bundle holding the
 * "content" intent extra. The first two children of a header row jump to pages 0 and 1. A tap or a
 * swipe both end in setPointLine, which shows the underline under the selected item. The order of
 * the fragments list fixes which page each header child and underline belong to.
 */
package com.lorsarel.sharecar.activity.shareorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmevan.baselib.base.FragmentViewPagerAdapter;
import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.fragment.MyTSFragment;
import com.lorsarel.sharecar.fragment.ShareOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareOrderActivity extends AppBaseTranslationTitleBarActivity {


    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.ll_static_river)
    LinearLayout llStaticRiver;

    @BindView(R.id.vp)
    ViewPager vp;

    private String content;
    private ShareOrderDetailFragment shareOrderDetailFragment;
    private MyTSFragment myTSFragment;
    /**
     * The list index equals the page index, so index 0 is the detail fragment and index 1 is the
     * second fragment.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_order);
        // Binding has to follow setContentView so the annotated views exist to be looked up.
        ButterKnife.bind(this);

        setTitle("订单详情");

        content = getIntentExtra("content");
        // One Bundle instance is set as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        shareOrderDetailFragment = new ShareOrderDetailFragment();
        myTSFragment = new MyTSFragment();
        myTSFragment.setArguments(bundle);
        shareOrderDetailFragment.setArguments(bundle);


        fragments.add(shareOrderDetailFragment);
        fragments.add(myTSFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.setAdapter(adapter);

        // This needs llStaticRiver to have at least two children. getChildAt(1) returns null
        // otherwise.
        for (int i = 0; i < 2; i++) {
            // The loop variable is copied into a local so the anonymous listener can capture it.
            int index = i;
            llStaticRiver.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The underline is set right away. setCurrentItem also reaches onPageSelected
                    // when the page actually changes.
                    setPointLine(index);
                    vp.setCurrentItem(index);
                }
            });
        }

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the underline in step with swipes, which do not pass through the header
                // clicks.
                setPointLine(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Only 0 and 1 change anything, and other indexes leave both lines as they are. INVISIBLE
     * keeps each line's space in the layout, so the header does not shift.
     */
    private void setPointLine(int index) {
        if (index == 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

    }
}
