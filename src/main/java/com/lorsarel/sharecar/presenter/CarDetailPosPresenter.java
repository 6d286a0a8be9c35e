/*
 * Presenter for viewing and editing an existing parking-spot listing. getById loads the record and
 * hands it to the view, list loads a community's parking lots into a name array, and bottomDialog
 * stores a picked index in pos. The view sets the public fields carportType, tierNumber,
 * areaNumber, parkId and communityId, which update copies into its request together with the
 * record id. update uploads the image files first, joins the returned values into the shared
 * picture field, then sends the edit with that string. Success and failure both clear picture and
 * report to IDetailCarPos.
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
import com.talmevan.baselib.bean.ParkingBean;
import com.talmevan.baselib.model.MyCarPosDetailBeanModel;
import com.talmevan.baselib.model.ParkingModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.adapter.ImageMoreStyleAdapter;
import com.lorsarel.sharecar.contract.IDetailCarPos;
import com.lorsarel.sharecar.utils.FileUploadUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarDetailPosPresenter extends BasePresenter<IDetailCarPos> {
    IDetailCarPos iAddCarPos;

    private ImageMoreStyleAdapter imageMoreStyleAdapter;//图片和视频的adapter

    /**
     * Refreshes the grid after the caller changes the list passed to initImgRecyclerview; before
     * that call the adapter field is still null.
     */
    public void notifyImgAndVideoRecyclerview() {
        imageMoreStyleAdapter.notifyDataSetChanged();
    }

    public void initImgRecyclerview(RecyclerView mRecyclerView, List<String> userIcon) {
        // Four images per row, and vertical scrolling is turned off so the grid never scrolls by
        // itself inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                //做个防滑动的处理
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);

        imageMoreStyleAdapter = new ImageMoreStyleAdapter(context, userIcon);
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageMoreStyleAdapter);
    }

    public String carportType;
    public String tierNumber;
    public String areaNumber;
    public String parkId;
    public String communityId;

    public CarDetailPosPresenter(IDetailCarPos iAddCarPos, Context context) {
        super(iAddCarPos, context);
        this.iAddCarPos = iAddCarPos;
        // The upload helper sends its requests through the presenter's apiServer.
        fileUploadUtils = new FileUploadUtils(apiServer);

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Fixed label arrays the view can pass to bottomDialog; the index stored in pos refers to
     * whichever array was shown.
     */
    public String[] selectPosList1 = {"地面一层", "地下一层", "地下二层"};
    public String[] selectPosList2 = {"小区车位", "公共车位"};
    public String[] selectPosList3 = {"A区", "B区", "C区", "D区", "无分区"};
    /**
     * Filled by list() with one lot name per entry of data at the same index, so a pos picked from
     * it also indexes data.
     */
    public String[] selectPosList;
    public List<ParkingBean> data;
    /**
     * Loads the parking lots of a community; an empty villageId is left out of the query rather
     * than sent blank.
     */
    public void list(String villageId){
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(villageId)) params.put("villageId", villageId);
        addDisposable(apiServer.list(params), new BaseObserver<ParkingModel>(view, true) {
            @Override
            public void onSuccess(ParkingModel data1) {
                // An empty result reports an error and returns, leaving data empty and
                // selectPosList as a zero-length array.
                if(ListUtil.isListEmpty(data1.getData())){
                    iAddCarPos.error("暂无车场数据");
                    data = new ArrayList<>();
                    selectPosList = new String[0];
                    return;
                }

                data = data1.getData();
                // Example: lots [X, Y] give selectPosList {X's name, Y's name}, matching data
                // index for index.
                selectPosList = new String[data.size()];
                for(int i=0;i<data.size();i++){
                    //获取指定小区下的车场集合
                    selectPosList[i] =  data.get(i).getName();
                }
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }

    public int pos;
    /**
     * Shows the labels as an action sheet titled with type; a tap closes it, stores the index in
     * pos and passes the index to the view.
     */
    public void bottomDialog(Context context, String[] position,String type) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context, position, null);
        actionSheetDialog.title(type).titleTextSize_SP(14.5f).show();
        actionSheetDialog.setOnOperItemClickL(
                (parent, view, position2, id) -> {
                    actionSheetDialog.dismiss();
                    pos = position2;
                    iAddCarPos.selectPos(position2);
                }
        );
    }


    /**
     * Collects upload results for one update; it is reset after success or failure so the next
     * update starts from an empty string.
     */
    private String picture = "";
    private FileUploadUtils fileUploadUtils;
    /**
     * 修改车位信息
     */
    public void update(String employerName,String employerPhone,String describle,
                             List<String> imgsCompereBean,String carNumber,String id) {
        // Any field the view has not set goes in as null, and id selects which record the server
        // changes.
        Map map = new HashMap();
        map.put("name",employerName);
        map.put("mobile",employerPhone);
        map.put("communityId",communityId);
        map.put("carportNumber",describle);
        map.put("carportType",carportType);
        map.put("parkId",parkId);
        map.put("tierNumber",tierNumber);
        map.put("areaNumber",areaNumber);
        map.put("carNumber",carNumber);
        map.put("id",id);

        // Holds a single upload observable; mergeDelayError holds back an error until every source
        // in the list has finished.
        List<Observable<BaseModel<String>>> uploadList = new ArrayList<>();


        List<File> images= new ArrayList<>();
        for (String uri:imgsCompereBean){
            images.add(new File(uri));
        }
        uploadList.add(fileUploadUtils.uploadMuiltFile(images));

        //先上传文件
        addDisposable(Observable.mergeDelayError(uploadList)
                .subscribeOn(Schedulers.io())
                .map(listBaseModel -> {
                    // Each emitted result is appended after a comma: results "a" then "b" leave
                    // picture as "a,b".
                    if (TextUtils.isEmpty(picture)) {
                        picture = listBaseModel.getData();
                    } else {
                        picture = picture + "," + listBaseModel.getData();
                    }
                    return picture;

                })
                .lastElement()
                .flatMapObservable(o -> {
                    // Runs once, after the last upload result, so information carries the full
                    // joined string; if the upload emits nothing, update is never called.
                    map.put("information",picture);
                    return apiServer.update(map);
                })
                , new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel mapBody) {
                picture = "";
                iAddCarPos.sendSuccess();
                // Clears the picture selector's cache directory once the edit is saved.
                PictureFileUtils.deleteCacheDirFile(context);
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
                picture = "";
            }
        });

    }

    /**
     * Fetches one record by id and passes its data payload to successData; failures go to error
     * with the message.
     */
    public void getById(String id) {
        addDisposable(apiServer.getById(id), new BaseObserver<MyCarPosDetailBeanModel>(view, true) {
            @Override
            public void onSuccess(MyCarPosDetailBeanModel data) {
                iAddCarPos.successData(data.getData());
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }
}
