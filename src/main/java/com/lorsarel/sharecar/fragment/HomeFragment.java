/*
 * Hosts a map and two lists driven by HomePresenter. onCreateView creates the map view, hands it
 * to the presenter, binds the content and message lists, and requests the dynamic messages. The
 * map view is forwarded each fragment lifecycle step: resume, pause, view destruction and state
 * saving.
 */
package com.lorsarel.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.TextureMapView;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.GetMyMessage;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IHomeView;
import com.lorsarel.sharecar.presenter.HomePresenter;

import java.util.List;

/**
 * 角色首页：地图定位、按角色的功能入口、我的动态
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView {

    /**
     * Set in onCreateView; every lifecycle override below calls into it, so it must exist before
     * they run.
     */
    private TextureMapView mapView;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mapView = view.findViewById(R.id.map_view);
        // The map view receives onCreate with the saved state before it is handed to the
        // presenter.
        mapView.onCreate(savedInstanceState);
        presenter.setTextureMapView(mapView);
        presenter.initContentAdapter(view.findViewById(R.id.rv_home_content));
        // initAdapter must run before myDynamic, whose result fills msgAdapter.
        presenter.initAdapter(view.findViewById(R.id.rv_list));
        presenter.myDynamic();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void error(String msg) {
        showError(msg);
    }

    @Override
    public void sendSuccess(List<GetMyMessage> getMyMessagesList) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the fragment's own view teardown.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the same bundle.
        mapView.onSaveInstanceState(outState);
    }
}
