package com.amap.api.services.help;

// Stand-in for the AMap search SDK's Inputtips (com.amap.api.services.help): suggests the names of the
// places (stand-in list) whose name or address contains the keyword, at most 10, delivered on the
// main thread.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem place : Places.search(query.keyword)) {
            if (tips.size() < 10) {
                tips.add(new Tip(place.getTitle()));
            }
        }
        final InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
    }
}
