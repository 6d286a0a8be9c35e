/*
 * Shows one gas station passed in the Intent: name, star rating, address, price, distance and two
 * discount lines, with three tabbed fragment pages below. onCreate reads the station and an
 * optional oil-type list and closes when the station is missing. initView then fills the header
 * and builds the pager. The tabs and the pager follow each other through listeners in both
 * directions, so tab order and fragment order must stay aligned. The right header button opens
 * GasOilPayActivity with the same station.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.fragment.BaseFragment;
import com.example.xunchewei.fragment.LatestMonthReturnFragment;
import com.example.xunchewei.fragment.RealTimeOrderFragment;
import com.example.xunchewei.fragment.StationCommentFragment;
import com.example.xunchewei.model.GasOilType;
import com.example.xunchewei.model.GasOilTypeModel;
import com.example.xunchewei.model.GasStation;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GasDetailActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.gas_station_name)
    TextView stationNameTv;
    @BindView(R.id.gas_station_star_rating)
    ScaleRatingBar stationRatingBarTv;
    @BindView(R.id.gas_station_star_tv)
    TextView stationStarTv;
    @BindView(R.id.gas_station_addr_tv)
    TextView stationAddrTv;
    @BindView(R.id.oil_old_price_tv)
    TextView stationOilPriceTv;
    @BindView(R.id.gas_station_discount_common_desc_tv)
    TextView stationCompareCommonPriceTv;
    @BindView(R.id.gas_station_discount_station_desc_tv)
    TextView stationComparePriceTv;
    @BindView(R.id.gas_station_distance_tv)
    TextView stationDistanceTv;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private GasStation mGasStation;
    /**
     * Optional. When it is null, the market-price discount line keeps its layout text.
     */
    private GasOilTypeModel mGasOilTypeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_station_detail);
        ButterKnife.bind(this);
        mGasStation = (GasStation) getIntent().getSerializableExtra("gasStationDetail");
        mGasOilTypeModel = (GasOilTypeModel) getIntent().getSerializableExtra("gasOilType");
        if (mGasStation == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // The name is only written when it is not empty, so the layout's default title and name
        // stay otherwise.
        if (!TextUtils.isEmpty(mGasStation.stationName)) {
            titleTv.setText(mGasStation.stationName);
            stationNameTv.setText(mGasStation.stationName);
        }
        // One star value feeds both the rating bar, cast to float, and the text next to it.
        stationRatingBarTv.setRating((float) mGasStation.star);
        stationStarTv.setText(String.valueOf(mGasStation.star));
        stationAddrTv.setText(mGasStation.address);
        stationOilPriceTv.setText("¥ " + mGasStation.oilPrice);
        stationDistanceTv.setText(mGasStation.distance);
        stationComparePriceTv.setText("比油站价优惠" + mGasStation.discountPrice + "元");
        // Finds the oil type whose dictname equals the station's oilNum and shows remark minus the
        // station price. For example, 7.50 − 6.85 gives 0.6500000000000004, which "0.00" formats
        // to "0.65". If several entries match, the last one wins. If none match, the text is left
        // unchanged.
        if (mGasOilTypeModel != null) {
            for (GasOilType gasOilType : mGasOilTypeModel.data) {
                if (TextUtils.equals(gasOilType.dictname, mGasStation.oilNum)) {
                    stationCompareCommonPriceTv.setText("比市场价优惠" + new DecimalFormat("0.00").format(gasOilType.remark - mGasStation.oilPrice) + "元");
                }
            }
        }
        // The adapter holds its pages at positions 0, 1 and 2 in the same order as the three tabs
        // added next, and onTabSelected relies on that match.
        mViewPager.setAdapter(new SamplePagerAdapter(getSupportFragmentManager()));
        mTabLayout.addTab(mTabLayout.newTab().setText("订单列表"));
        mTabLayout.addTab(mTabLayout.newTab().setText("30日回头客"));
        mTabLayout.addTab(mTabLayout.newTab().setText("车友评价"));
        // Only selection matters: choosing a tab moves the pager to the same index. Unselect and
        // reselect do nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The reverse direction: swiping the pager updates the selected tab, so the two stay in
        // step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

    }

    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;

            case R.id.layout_right:
                // Only the station is forwarded. The oil-type list is not passed on.
                Intent intent = new Intent(this, GasOilPayActivity.class);
                intent.putExtra("gasStationDetail", mGasStation);
                startActivity(intent);
                break;


        }
    }

    /**
     * Creates all three pages up front, each given the current station, and getItem returns those
     * same instances. The list's order fixes each tab's page.
     */
    private class SamplePagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> fragments = new ArrayList<>();

        private SamplePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Must run after mGasStation is set in onCreate. The adapter is built in initView,
            // which runs only after that check.
            fragments.add(new RealTimeOrderFragment(mGasStation));
            fragments.add(new LatestMonthReturnFragment(mGasStation));
            fragments.add(new StationCommentFragment(mGasStation));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }
}
