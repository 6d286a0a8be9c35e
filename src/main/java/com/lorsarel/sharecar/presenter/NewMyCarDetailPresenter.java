/*
 * Backs the car detail and edit screen: getById loads one car for display, carupdate sends the
 * edited fields, and two helpers switch an EditText between editable and read-only. carupdate
 * reads the public id and communityId fields instead of taking them as parameters, so the caller
 * must set them first. Results come back through INewMyDetailCar's successData, sendSuccess and
 * error.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.NewGetCarBean;
import com.talmevan.baselib.bean.ParkingBean;
import com.lorsarel.sharecar.contract.INewMyDetailCar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMyCarDetailPresenter extends BasePresenter<INewMyDetailCar> {
    INewMyDetailCar iAddCarPos;
    public int pos;
    public List<ParkingBean> data;
    public String id;
    public String communityId;


    public NewMyCarDetailPresenter(INewMyDetailCar iTestView, Context context) {
        super(iTestView, context);
        iAddCarPos = iTestView;
    }


    //获取当前指定车辆详情
    public void getById(String id) {
        addDisposable(apiServer.carGetByIdNew(id), new BaseObserver<BaseModel<NewGetCarBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<NewGetCarBean> model) {
                iAddCarPos.successData(model.getData());
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }

    //我的车辆编辑页面
    public void carupdate(String name, String mobile, String relationName, String relationPersonal,
                          String relationPersonalAddress, String carNumber, String brand, String color, boolean isOwn) {
        Map<String, String> map = new HashMap<>();
        // id is always sent, while communityId is left out when it is null or empty.
        map.put("id", id);
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        // The owner branch sends only name and address, and the other branch sends only relation
        // and relationPersonal, so fields of the branch not taken are dropped even if passed.
        if (isOwn) {//车主本人
            if (!TextUtils.isEmpty(relationPersonalAddress)) {
                map.put("relationPersonalAddress", relationPersonalAddress);
            }
            if (!TextUtils.isEmpty(name)) {
                map.put("name", name);
            }
        } else {//家属
            if (!TextUtils.isEmpty(relationName)) {
                map.put("relation", relationName);
            }
            if (!TextUtils.isEmpty(relationPersonal)) {
                map.put("relationPersonal", relationPersonal);
            }
        }
        // These four are sent as given, with no empty check, unlike the optional fields above.
        map.put("mobile", mobile);
        map.put("carNumber", carNumber);
        map.put("brand", brand);
        map.put("color", color);

        addDisposable(apiServer.carupdate(map), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                iAddCarPos.sendSuccess();
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }

    /**
     * 可编辑
     */
    public void etRequestFou(final EditText et_description) {
        // Restores all four flags turned off by etRequestFouFlase, then requests focus so the
        // field becomes active straight away.
        et_description.setFocusable(true);
        et_description.setFocusableInTouchMode(true);        // 设置可触屏
        et_description.setClickable(true);
        et_description.setCursorVisible(true);//光标
        et_description.requestFocus();
        et_description.findFocus();
    }


    @Override
    public void onDestroy() {

    }

    /**
     * 不可编辑
     */
    public void etRequestFouFlase(final EditText et_description) {
        // Turns off the same four flags etRequestFou turns on; no focus call is made here.
        et_description.setFocusable(false);
        et_description.setFocusableInTouchMode(false);// 取消可触屏
        et_description.setClickable(false);
        et_description.setCursorVisible(false);//光标
    }
}
