package com.norbetor.android.map;

// Stand-in for the indoor map SDK's FMMap: draws nothing. openMapById reads the map's floor groups
// and parking-space models from com/norbetor/android/map.json on the classpath and reports the
// result (then the theme) to the listeners on the main looper. A tap on the view, or
// performModelClick(fid), goes to the node listener of the added model layer that holds the model
// under it; a tap on no model goes to the map click listener.

import android.os.Handler;
import android.os.Looper;

import com.norbetor.android.FMErrorMsg;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMMapThemeListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMLayerProxy;
import com.norbetor.android.map.layer.FMModelLayer;
import com.norbetor.android.map.marker.FMModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class FMMap {

    private final FMMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FMModelLayer> layers = new ArrayList<>();
    private OnFMMapClickListener clickListener;
    private OnFMMapInitListener initListener;
    private OnFMMapThemeListener themeListener;
    private FMLayerProxy layerProxy;
    private int focusGroupId;
    private double width, height, spaceWidth, spaceLength;

    FMMap(FMMapView view) {
        this.view = view;
    }

    public void setOnFMMapClickListener(OnFMMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnFMMapInitListener(OnFMMapInitListener listener) {
        initListener = listener;
    }

    public void setOnFMMapThemeListener(OnFMMapThemeListener listener) {
        themeListener = listener;
    }

    /** There are no newer versions of the data, so autoUpgrade changes nothing. */
    public void openMapById(String mapId, boolean autoUpgrade) {
        layers.clear();
        final int error = load(mapId);
        handler.post(() -> {
            if (error != 0) {
                if (initListener != null) initListener.onMapInitFailure(mapId, error);
                return;
            }
            if (initListener != null) initListener.onMapInitSuccess(mapId);
            if (themeListener != null) themeListener.onSuccess("default");
        });
    }

    private int load(String mapId) {
        layerProxy = null;
        try (InputStream in = FMMap.class.getResourceAsStream("/com/norbetor/android/map.json")) {
            JSONObject map = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .optJSONObject(String.valueOf(mapId));
            if (map == null) {
                return FMErrorMsg.MAP_NOT_FOUND;
            }
            width = map.getDouble("width");
            height = map.getDouble("height");
            spaceWidth = map.getDouble("spaceWidth");
            spaceLength = map.getDouble("spaceLength");
            focusGroupId = map.getInt("focusGroupId");
            Map<Integer, FMModelLayer> modelLayers = new HashMap<>();
            JSONArray groups = map.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                JSONArray spaces = groups.getJSONObject(i).getJSONArray("models");
                List<FMModel> models = new ArrayList<>();
                for (int j = 0; j < spaces.length(); j++) {
                    JSONObject space = spaces.getJSONObject(j);
                    models.add(new FMModel(space.getString("fid"),
                            new FMMapCoord(space.getDouble("x"), space.getDouble("y"))));
                }
                modelLayers.put(groups.getJSONObject(i).getInt("groupId"), new FMModelLayer(models));
            }
            layerProxy = new FMLayerProxy(modelLayers);
            return 0;
        } catch (Exception e) {
            return FMErrorMsg.MAP_DATA_ERROR;
        }
    }

    /** The map's extent fills the view: view pixels scale to map units; null before a map is open. */
    public FMPickMapCoordResult pickMapCoord(float x, float y) {
        if (layerProxy == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        return new FMPickMapCoordResult(new FMMapCoord(x * width / view.getWidth(), y * height / view.getHeight()));
    }

    void onTap(float x, float y) {
        FMPickMapCoordResult picked = pickMapCoord(x, y);
        if (picked != null) {
            FMMapCoord at = picked.getMapCoord();
            for (FMModelLayer layer : layers) {
                for (FMModel model : layer.getAll()) {
                    FMMapCoord c = model.getCenterMapCoord();
                    if (Math.abs(at.x - c.x) <= spaceWidth / 2 && Math.abs(at.y - c.y) <= spaceLength / 2
                            && layer.dispatchClick(model)) {
                        return;
                    }
                }
            }
        }
        if (clickListener != null) clickListener.onMapClick(x, y);
    }

    /** A tap on the model with this FID, as a user's tap on it would give. */
    public boolean performModelClick(String fid) {
        for (FMModelLayer layer : layers) {
            for (FMModel model : layer.getAll()) {
                if (model.getFID().equals(fid)) {
                    return layer.dispatchClick(model);
                }
            }
        }
        return false;
    }

    public int getFocusGroupId() {
        return focusGroupId;
    }

    public FMLayerProxy getFMLayerProxy() {
        return layerProxy;
    }

    public void addLayer(FMModelLayer layer) {
        if (!layers.contains(layer)) {
            layers.add(layer);
        }
    }

    /** Nothing is drawn, so there is nothing to redraw. */
    public void updateMap() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        layers.clear();
        layerProxy = null;
        clickListener = null;
        initListener = null;
        themeListener = null;
    }
}
