/*
 * Builds one multipart request body per image file and sends all of them in a single upload call.
 */
package com.lorsarel.sharecar.utils;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.network.ApiServer;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 图片上传：一次请求上传全部文件，data 为保存后的图片地址（多个以逗号分隔）
 */
public class FileUploadUtils {

    private final ApiServer apiServer;

    public FileUploadUtils(ApiServer apiServer) {
        this.apiServer = apiServer;
    }

    /**
     * An empty list yields an empty map, and the request is still sent.
     */
    public Observable<BaseModel<String>> uploadMuiltFile(List<File> files) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Each index is part of the key, so two files with the same name do not overwrite each
            // other. For index 0 and a.jpg the key is file0"; filename="a.jpg, which, inside a
            // quoted part name, closes the name and adds a filename attribute.
            map.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return apiServer.uploadVideoInfo(map);
    }
}
