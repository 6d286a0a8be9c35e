/*
 * Shows an order as two swipeable pages, using ShareOrderDetailFragment1 and MyTSFragment1. Both
 * fragments receive one Bundle that forwards the "orderId" and "orderNum" intent extras under the
 * same keys. Tapping one of the header row's first two children or swiping both lead to
 * setPointLine, which marks the selected page with its underline. The order of the fragments list
 * maps page 0 to the detail fragment and page 1 to the other.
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
import com.lorsarel.sharecar.fragment.MyTSFragment1;
import com.lorsarel.sharecar.fragment.ShareOrderDetailFragment1;

import java.util.ArrayList;
import java.util.List;

public class ShareOrderActivity1 extends AppBaseTranslationTitleBarActivity {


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

    /**
     * content holds the order id read from "orderId", not a "content" extra.
     */
    private String content,orderNum;
    private ShareOrderDetailFragment1 shareOrderDetailFragment;
    private MyTSFragment1 myTSFragment;
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_order);
        ButterKnife.bind(this);

        setTitle("订单详情");

        content = getIntentExtra("orderId");
        orderNum = getIntentExtra("orderNum");
        Bundle bundle = new Bundle();
        // The keys match the intent extra names, so the fragments read the same keys the activity
        // received.
        bundle.putString("orderId",content);
        bundle.putString("orderNum",orderNum);
        shareOrderDetailFragment = new ShareOrderDetailFragment1();
        myTSFragment = new MyTSFragment1();
        myTSFragment.setArguments(bundle);
        // Both fragments share this one Bundle as their arguments.
        shareOrderDetailFragment.setArguments(bundle);


        fragments.add(shareOrderDetailFragment);
        fragments.add(myTSFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.setAdapter(adapter);

        // The header row must have at least two children, or getChildAt returns null here.
        for (int i = 0; i < 2; i++) {
            int index = i;
            llStaticRiver.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPointLine(index);
                    // Switching pages also triggers onPageSelected when the page changes, which
                    // sets the line again.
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
                // Swipes update the underline only through this callback.
                setPointLine(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Indexes other than 0 and 1 change nothing. INVISIBLE hides a line but keeps its layout
     * space.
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
