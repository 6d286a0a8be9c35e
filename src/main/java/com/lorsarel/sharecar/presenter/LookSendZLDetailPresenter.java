/*
 * Drives the lease-offer form: it fills a four-column image grid, shows an action sheet whose
 * picked index goes back to the view, loads an existing lease record by id, and submits the form.
 * Submission checks fields in a fixed order and stops at the first failure with a toast, then
 * builds a request map that also carries the id field. Without pictures the map goes straight to
 * updateCarportLease. With pictures the files are uploaded first, their returned values are joined
 * into the picture field, and only then does publishLeaseMessage run.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.GetLeaseMessageModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.adapter.ImageMoreStyleAdapter;
import com.lorsarel.sharecar.contract.ILookSendZLDetailView;
import com.lorsarel.sharecar.utils.FileUploadUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   :  申请出租表单
 * </pre>
 */

public class LookSendZLDetailPresenter extends BasePresenter<ILookSendZLDetailView> {


    /**
     * Choice labels for the lease type, filled in the constructor: index 0 is short-term, index 1
     * long-term.
     */
    public String[] selectZLMethod = new String[2];
    private ImageMoreStyleAdapter imageMoreStyleAdapter;
    private FileUploadUtils fileUploadUtils;
    /**
     * Collects the comma-joined upload results during one image submission; it is reset to empty
     * before each upload chain starts, so results from an earlier submission are not carried over.
     */
    private String picture = "";
    /**
     * Record id sent as the "id" entry of every submission; the caller sets it, and it stays null
     * otherwise.
     */
    public String id;
    /**
     * Upper bound for the unit price: a parsed price above it is rejected. For example "6" gives
     * 6.0 > 5 and fails, while "5" passes.
     */
    public double maxPrice = 5;

    ILookSendZLDetailView iSendZLDetailView;

    public LookSendZLDetailPresenter(ILookSendZLDetailView iSendZLDetailView, Context context) {
        super(iSendZLDetailView, context);
        this.iSendZLDetailView = iSendZLDetailView;

        selectZLMethod[0] = "短租";
        selectZLMethod[1] = "长租";

        // The upload helper shares the same apiServer used for the form requests.
        fileUploadUtils = new FileUploadUtils(apiServer);

    }


    public void initImgRecyclerview(RecyclerView recyclerView, List<String> imgs) {
        // Grid of four columns with vertical scrolling turned off, so the grid itself never
        // scrolls.
        GridLayoutManager manager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        this.imageMoreStyleAdapter = new ImageMoreStyleAdapter(context, imgs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageMoreStyleAdapter);
    }


    /**
     * Only valid after initImgRecyclerview, which creates the adapter; before that the field is
     * null.
     */
    public void notifyImgAndVideoRecyclerview() {
        imageMoreStyleAdapter.notifyDataSetChanged();
    }

    public void bottomDialog(Context view, String[] dataList, String title) {

        ActionSheetDialog dialog = new ActionSheetDialog(view, dataList, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        // The clicked position is passed unchanged to the view, which maps it onto the array it
        // supplied.
        dialog.setOnOperItemClickL((parent1, view1, position, id) -> {
            dialog.dismiss();
            iSendZLDetailView.selectItemPos(position);
        });
    }

    /**
     * 申请出租
     */
    public void publishLeaseMessage(String carportId, String leaseType, String beginTime, String endTime, String unitPrice
            , List<String> list, String notes, String mobile) {
        // Checks run top to bottom and the first failure returns, so only one toast shows; a
        // missing endTime is reported even if mobile is also empty.
        if (TextUtils.isEmpty(carportId)) {
            ToastUtils.SingleToastUtil(context, "请选择租赁车位");
            return;
        } else if (TextUtils.isEmpty(leaseType)) {
            ToastUtils.SingleToastUtil(context, "请选择出租方式");
            return;
        } else if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.SingleToastUtil(context, "请选择开始时间");
            return;
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtils.SingleToastUtil(context, "请选择结束时间");
            return;
        } else if (TextUtils.isEmpty(unitPrice) || !isPrice(unitPrice)) {
            ToastUtils.SingleToastUtil(context, "请输入租赁单价");
            return;
        } else if (Double.parseDouble(unitPrice) > maxPrice) {
            ToastUtils.SingleToastUtil(context, "请输入小于参考租赁单价的值");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.SingleToastUtil(context, "请输入您的电话");
            return;
        }


        Map<String, String> map = new HashMap<>();

        map.put("id", id);
        map.put("carportId", carportId);
        map.put("leaseType", leaseType);
        map.put("beginTime", beginTime + ":00");
        map.put("endTime", endTime + ":00");
        map.put("mobile", mobile);
        map.put("unitPrice", unitPrice);

        // notes is added only when non-empty, so an empty note leaves the key out of the request
        // entirely.
        if (!TextUtils.isEmpty(notes)) {
            map.put("notes", TextUtils.isEmpty(notes) ? "" : notes);
        }

        //判断是否有图片
        if (ListUtil.isListEmpty(list)) {
            addDisposable(apiServer.updateCarportLease(map), new BaseObserver<BaseModel>(view, true) {
                @Override
                public void onSuccess(BaseModel bean) {
                    iSendZLDetailView.sendSuccess();
                }

                @Override
                public void onError(String msg) {
                    iSendZLDetailView.sendError(msg);
                }
            });
        } else {
            // Only one observable is added, so mergeDelayError merges a single upload stream; the
            // list form lets more sources be merged the same way.
            List<Observable<BaseModel<String>>> observables = new ArrayList<>();
            List<File> files = new ArrayList<>();
            for (String url : list) {
                files.add(new File(url));
            }
            observables.add(fileUploadUtils.uploadMuiltFile(files));
            picture = "";
            addDisposable(Observable.mergeDelayError(observables)
                    .subscribeOn(Schedulers.io())
                    .map(stringBaseModel -> {
                        // Each emitted upload result is appended with a comma separator: emissions
                        // "a" then "b" give "a", then "a,b".
                        if (TextUtils.isEmpty(picture)) {
                            picture = stringBaseModel.getData();
                        } else {
                            picture = picture + "," + stringBaseModel.getData();
                        }

                        return picture;
                    })
                    .lastElement()//只发射最后一次的结果
                    .flatMapObservable(s -> {
                        // Runs once, after lastElement has taken the final joined string, so the
                        // map holds every uploaded value; if the upload stream emits nothing, this
                        // step and the publish request never run.
                        map.put("picture", picture);

                        return apiServer.publishLeaseMessage(map);
                    }), new BaseObserver<BaseModel>(view, true) {
                @Override
                public void onSuccess(BaseModel bean) {
                    iSendZLDetailView.sendSuccess();
                    // Cached picture files are cleared only after a successful publish, so a
                    // failed attempt keeps them.
                    PictureFileUtils.deleteCacheDirFile(context);//删除缓存图片
                }

                @Override
                public void onError(String msg) {
                    iSendZLDetailView.sendError(msg);
                }
            });

        }
    }


    /**
     * Any string Double.parseDouble accepts counts as a price, so "12.5" and "1e2" pass and "abc"
     * fails.
     */
    private static boolean isPrice(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void getLeaseMessage(String id) {
        addDisposable(apiServer.getLeaseMessage(id), new BaseObserver<GetLeaseMessageModel>(view, true) {
            @Override
            public void onSuccess(GetLeaseMessageModel bean) {
                // A response with null data goes to sendError rather than searchSuccess.
                if (bean.getData() == null) {
                    iSendZLDetailView.sendError("暂无数据");
                    return;
                } else {
                    iSendZLDetailView.searchSuccess(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                iSendZLDetailView.sendError(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
