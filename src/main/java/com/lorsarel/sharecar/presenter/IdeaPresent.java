/*
 * Submits user feedback and shows the selected images in a grid. With no photos, advice posts the
 * text fields at once. With photos, it first uploads the files, joins the returned values into one
 * comma-separated picture field, and then posts the feedback with that field. The picture field
 * carries the joined string through the Rx chain and is reset on success or failure, so each
 * submission starts empty.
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
import com.talmevan.baselib.utils.ListUtil;
import com.lorsarel.sharecar.adapter.ImageMoreStyleAdapter;
import com.lorsarel.sharecar.contract.IdeaView;
import com.lorsarel.sharecar.utils.FileUploadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdeaPresent extends BasePresenter<IdeaView> {
    IdeaView ideaView;
    private ImageMoreStyleAdapter imageMoreStyleAdapter;
    private FileUploadUtils fileUploadUtils;

    public IdeaPresent(IdeaView ideaView, Context context) {
        super(ideaView, context);
        this.ideaView = ideaView;
        // Built from the presenter's own apiServer, so uploads go through the same API client as
        // the feedback post.
        fileUploadUtils = new FileUploadUtils(this.apiServer);
    }

    /**
     * Four-column grid that does not scroll; imgList is handed to the adapter, so the caller
     * changes that list and then calls notifyImgAndVideoRecyclerview.
     */
    public void initImgRecyclerview(RecyclerView imgRecyclerview, List<String> imgList) {
        imgRecyclerview.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imageMoreStyleAdapter = new ImageMoreStyleAdapter(context, imgList, 3);
        imgRecyclerview.setHasFixedSize(true);
        imgRecyclerview.setAdapter(imageMoreStyleAdapter);
    }

    public void notifyImgAndVideoRecyclerview() {
        // Requires initImgRecyclerview first, since the adapter is created there.
        imageMoreStyleAdapter.notifyDataSetChanged();
    }

    private String picture = "";

    /**
     * 建议
     */
    public void advice(String content, String mobile, List<String> photos) {
        Map<String, String> map = new HashMap<>();
        // content is always sent as given; mobile is added only when it is non-empty.
        map.put("content", content);
        if (!TextUtils.isEmpty(mobile)) {
            String phoneNumber = TextUtils.isEmpty(mobile) ? "" : mobile;
            map.put("mobile", phoneNumber);

        }
        // An empty photo list skips uploading and posts the feedback directly.
        if (ListUtil.isListEmpty(photos)) {
            addDisposable(apiServer.advice(map), new BaseObserver<BaseModel>(view, true) {
                @Override
                public void onSuccess(BaseModel o) {
                    ideaView.sendSuccess();
                }

                @Override
                public void onError(String e) {
                    ideaView.sendError(e);
                }
            });
        } else {
            List<Observable<BaseModel<String>>> list = new ArrayList<>();
            List<File> files = new ArrayList<>();
            for (String path : photos) {
                files.add(new File(path));
            }
            // All files go into a single upload call, so the list holds one Observable;
            // mergeDelayError runs it on the io scheduler and holds back any error until the
            // stream ends.
            list.add(fileUploadUtils.uploadMuiltFile(files));

            addDisposable(Observable.mergeDelayError(list).subscribeOn(Schedulers.io())
                    .map(new Function<BaseModel<String>, String>() {
                        @Override
                        public String apply(BaseModel<String> s) throws Exception {
                            // Each upload result is appended: results "a" then "b" give "a" and
                            // then "a,b", and lastElement keeps only the final joined string.
                            if (TextUtils.isEmpty(picture)) {
                                picture = s.getData();
                            } else {
                                picture = picture +","+ s.getData();
                            }
                            return picture;
                        }
                    })
                    .lastElement()
                    .flatMapObservable(new Function<String, ObservableSource<BaseModel>>() {
                        @Override
                        public ObservableSource<BaseModel> apply(String s) throws Exception {
                            // Runs once with the last joined value; if the upload completes
                            // without emitting, lastElement is empty and no advice request is
                            // made.
                            map.put("picture", picture);
                            return apiServer.advice(map);
                        }
                    }), new BaseObserver<BaseModel>(view, true) {
                @Override
                public void onSuccess(BaseModel o) {
                    ideaView.sendSuccess();
                    picture = "";
                    // After a successful post, the image picker's cache directory is cleared.
                    PictureFileUtils.deleteCacheDirFile(context);
                }

                @Override
                public void onError(String e) {
                    picture = "";
                    ideaView.sendError(e);
                }
            });
        }

    }


    @Override
    public void onDestroy() {

    }
}
