/*
 * Validates and publishes a parking-space lease offer, with optional photos. publishLeaseMessage
 * checks each field in turn, stops at the first missing or bad one with a toast, then builds the
 * request map and derives the total price from the day count. Without pictures the map is posted
 * directly; with pictures the files are uploaded first, their returned addresses are joined into
 * the picture field, and only then is the offer posted. initImgRecyclerview must run before
 * notifyImgAndVideoRecyclerview, and bottomDialog hands the chosen index back to the view in the
 * order of selectZLMethod.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.utils.DateUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.adapter.ImageMoreStyleAdapter;
import com.lorsarel.sharecar.contract.ISendZLDetailView;
import com.lorsarel.sharecar.utils.FileUploadUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendZLDetailPresenter extends BasePresenter<ISendZLDetailView> {
    ISendZLDetailView iSendZLDetailView;
    private ImageMoreStyleAdapter imageMoreStyleAdapter;
    /**
     * Labels for the lease-type sheet; index 0 is short-term and index 1 long-term, matching the
     * position later passed to selectItemPos.
     */
    public String[] selectZLMethod = new String[2];
    private FileUploadUtils fileUploadUtils;
    /**
     * Collects uploaded picture addresses as one comma-separated string during a single publish.
     */
    private String picture = "";
    /**
     * Upper limit for the whole-number unit price; with 5, "5" passes and "6" is refused.
     */
    public int maxPrice = 5;

    public SendZLDetailPresenter(ISendZLDetailView iSendZLDetailView, Context context) {
        super(iSendZLDetailView, context);
        this.iSendZLDetailView = iSendZLDetailView;
        selectZLMethod[0] = "短租";
        selectZLMethod[1] = "长租";
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    public void initImgRecyclerview(RecyclerView imgRecyclerView, List<String> selectList) {
        // Four-column grid whose own vertical scrolling is turned off.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is given selectList itself, so callers change that list and then call
        // notifyImgAndVideoRecyclerview.
        imageMoreStyleAdapter = new ImageMoreStyleAdapter(context, selectList);
        imgRecyclerView.setHasFixedSize(true);
        imgRecyclerView.setAdapter(imageMoreStyleAdapter);
    }

    public void notifyImgAndVideoRecyclerview() {
        imageMoreStyleAdapter.notifyDataSetChanged();
    }

    public void bottomDialog(Context context, String[] items, String title) {
        final ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            iSendZLDetailView.selectItemPos(position);
        });
    }


    //发布租赁信息
    public void publishLeaseMessage(String carApcId, String leaseType, String beginTime, String endTime, String unitPrice, List<String> picture,String notes, String mobile) {
        // Checks run in this order and only the first failure is shown; notes and picture are
        // optional.
        if (TextUtils.isEmpty(carApcId)) {
            ToastUtils.SingleToastUtil(context, "请选择租赁车位");
            return;
        }
        if (TextUtils.isEmpty(leaseType)) {
            ToastUtils.SingleToastUtil(context, "请选择出租方式");
            return;
        }
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.SingleToastUtil(context, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.SingleToastUtil(context, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(unitPrice) || !unitPrice.matches("\\d+")) {
            ToastUtils.SingleToastUtil(context, "请输入租赁单价");
            return;
        }
        // unitPrice is an integer string here; other text such as "3.5" or "." was refused above.
        if (Integer.parseInt(unitPrice)>maxPrice){
            ToastUtils.SingleToastUtil(context, "请输入小于参考租赁单价的值");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.SingleToastUtil(context, "请输入您的电话");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("carportId", carApcId);
        map.put("leaseType", leaseType);
        // Times arrive without seconds and get ":00" appended, while the day count below parses
        // the values as they came in.
        map.put("beginTime", beginTime + ":00");
        map.put("endTime", endTime + ":00");
        map.put("mobile", mobile);
        map.put("unitPrice", unitPrice);
        // If either time fails to parse, day stays 0 and the total sent is 0.
        int day = 0;
        try {
            day = DateUtil.daysBetween(DateUtil.parseTime1(beginTime),DateUtil.parseTime1(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Total is days times unit price: a unit price of "4" over 3 days puts totalPrice "12" in
        // the map.
        int totalPrice = day*Integer.parseInt(unitPrice);
        map.put("totalPrice", String.valueOf(totalPrice));
        // notes is added to the request only when it has text.
        if(!TextUtils.isEmpty(notes)){
            map.put("notes", TextUtils.isEmpty(notes)?"":notes);
        }
        if (ListUtil.isListEmpty(picture)) {
            addDisposable(apiServer.publishLeaseMessage(map), new BaseObserver<BaseModel>(view, true) {
                @Override
                public void onSuccess(BaseModel publishSuccessModel) {
                    iSendZLDetailView.sendSuccess();
                }

                @Override
                public void onError(String msg) {
                    iSendZLDetailView.sendError(msg);
                }
            });
            return;
        }
        List<Observable<BaseModel<String>>> uploodModels = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        for (String s : picture) {
            fileList.add(new File(s));
        }
        // Cleared so that addresses from an earlier publish are not joined onto this one.
        this.picture = "";
        // All files go out in one upload call, so the merge below carries a single source.
        uploodModels.add(fileUploadUtils.uploadMuiltFile(fileList));
        addDisposable(Observable.mergeDelayError(uploodModels)
                .subscribeOn(Schedulers.io())
                .map(baseModelPublishSuccessModel -> {
                    if (TextUtils.isEmpty(this.picture)) {
                        this.picture = baseModelPublishSuccessModel.getData();
                    } else {
                        this.picture = this.picture + "," + baseModelPublishSuccessModel.getData();
                    }
                    return this.picture;
                })
                .lastElement()
                .flatMapObservable(s -> {
                    String imageAddress = this.picture;
                    // The same map built above gains the picture field and goes to the same
                    // publish call used when there are no pictures.
                    map.put("picture", imageAddress);
                    return apiServer.publishLeaseMessage(map);
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel p) {
                iSendZLDetailView.sendSuccess();
                // After a successful post with pictures, the picture library's cache directory is
                // cleared.
                PictureFileUtils.deleteCacheDirFile(context);
            }

            @Override
            public void onError(String msg) {
                iSendZLDetailView.sendError(msg);
            }
        });
    }


    /**
     * Makes the field editable by touch, shows its cursor and moves focus to it.
     */
    public void etRequestFou(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.setClickable(true);
        et.setCursorVisible(true);
        et.requestFocus();
        et.findFocus();
    }

    @Override
    public void onDestroy() {

    }
}
