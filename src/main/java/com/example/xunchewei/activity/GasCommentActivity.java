/*
 * Shows a form for rating and commenting on a gas station passed in the launching Intent, and
 * posts the comment to the server. onCreate reads the station and an optional order from the
 * extras and closes at once if the station is missing, so later code can use it without a null
 * check. commitComment sends the rating and text and closes the screen when the server returns the
 * success code. goPayApp and onActivityResult form a pair: the payment screen opens with request
 * code 2, and a RESULT_OK coming back for that code is passed up to this screen's caller.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.BaseResponse;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.ratingbar.ScaleRatingBar;

public class GasCommentActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.gas_station_name)
    TextView gasStationNameTv;
    @BindView(R.id.comment_star)
    ScaleRatingBar ratingBar;
    @BindView(R.id.comment_content_et)
    EditText commentContentEt;
    /**
     * Required: every later step reads it. mGasOrder may be null, and it is only forwarded to the
     * payment screen.
     */
    private GasStation mGasStation;
    private GasOrder mGasOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_comment);
        ButterKnife.bind(this);

        // The extra keys must match the ones the launching screen used. Returning after finish()
        // keeps initView from dereferencing a null station.
        mGasStation = (GasStation) getIntent().getSerializableExtra("gasStationDetail");
        mGasOrder = (GasOrder) getIntent().getSerializableExtra("gasOrderDetail");
        if (mGasStation == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        titleTv.setText("支付");
        gasStationNameTv.setText(mGasStation.stationName);

    }


    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    /**
     * Click handler for submitting. A rating of 0 is refused with a toast and nothing is sent.
     * Otherwise it posts type 1, the station id as relaId, the star value, the typed memo, status
     * 1 and the member id stored under USER_LOGIN_USER_ID, which defaults to an empty string when
     * nobody is stored. The request is tagged with this activity.
     */
    public void commitComment(View view) {
        if (0 == ratingBar.getRating()) {
            ToastUtil.show(this, "打个分呗！");
            return;
        }
        OkGo.<String>post(Api.SAVE_COMMENT).tag(this).params("type", 1).params("relaId", mGasStation.id).params("star", ratingBar.getRating())
                .params("memo", commentContentEt.getText().toString()).params("status", 1).params("memberId", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", ""))).execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A parse or show failure lands in the catch below and is only logged in debug
                    // builds. The user sees no message.
                    BaseResponse baseResponse = FastJsonUtils.parseObject(response.body(), BaseResponse.class);
                    if (baseResponse != null) {
                        // Only SUCCESS_CODE2 counts as success: the server message is shown and
                        // the screen closes. Any other code shows the message only when it is not
                        // empty. A null parsed body does nothing.
                        if (Api.SUCCESS_CODE2 == baseResponse.result) {
                            ToastUtil.show(GasCommentActivity.this, baseResponse.msg);
                            finish();
                        } else {
                            if (!Utils.isEmpty(baseResponse.msg)) {
                                ToastUtil.show(GasCommentActivity.this, baseResponse.msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (Logger.isDebugable()) {
                        Logger.d("xunchewei", "requestGasStation error", e);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After the base callback has handled the error, a toast built from the failed
                // response is shown.
                super.onError(response);
                AppApplication.showResultToast(GasCommentActivity.this, response);
            }

        });
    }

    /**
     * Request code 2 must match the case in onActivityResult. The value 2 under
     * FROM_CAR_BEAUTY_OR_GAS_STATION is what PayActivity receives.
     */
    public void goPayApp() {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("gasOrderDetail", mGasOrder);
        intent.putExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 2);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed payments leave this screen open. Only an OK result for request code
        // 2 sets RESULT_OK for the caller and closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
