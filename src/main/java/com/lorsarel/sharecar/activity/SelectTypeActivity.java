/*
 * Role selection screen: tapping tv_pos or tv_car stores login type "2" or "1" through
 * SpDataUtils, then opens MainActivity and finishes itself. Binding happens in onCreate right
 * after setContentView because the views must exist before ButterKnife looks them up.
 */
package com.lorsarel.sharecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.utils.SpDataUtils;

public class SelectTypeActivity extends AppBaseTranslationTitleBarActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_car)
    TextView tvCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        ButterKnife.bind(this);
        hideTitle();
        setDoubleBackFinsh(false);
    }


    @OnClick({R.id.tv_pos, R.id.tv_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pos:
                // The type must be saved before MainActivity starts, because its "my" tab reads it
                // to choose between MineFragment and CarMineFragment.
                SpDataUtils.putLoginType("2");
                doAcitivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_car:
                SpDataUtils.putLoginType("1");
                doAcitivity(MainActivity.class);
                finish();
                break;
        }
    }
}
