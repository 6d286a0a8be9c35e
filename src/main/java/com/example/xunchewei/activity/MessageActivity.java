/*
 * Lists the user's system messages twenty at a time in a pull-to-refresh list. initNet sends a GET
 * for the current page, and the success listener either replaces the list (page 1) or appends to
 * it (later pages). Load-more stops when a page comes back short or empty. Pull-down resets to
 * page 1, pull-up moves to the next page, and a failed request steps the page back. The title's
 * right button sends a delete request and then reloads from page 1. A connectivity receiver stays
 * registered for the life of the screen, and the first load happens only when a network is open.
 */
package com.example.xunchewei.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.NewsInformationAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.info.NewsInformationInfo;
import com.example.xunchewei.receirve.NetBroadCastReceiver;
import com.example.xunchewei.receirve.NetManager;
import com.example.xunchewei.refresh.PullToRefreshLayout;
import com.example.xunchewei.refresh.PullableListView;
import com.example.xunchewei.result.NewsInformationResult;
import com.example.xunchewei.result.RegisterResult;
import com.example.xunchewei.uitls.ProgressView;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Global;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    private NetManager netManager;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new NetBroadCastReceiver();


    private LinearLayout ll_title_go_back, ll_noShow, ll_title_right;
    private NewsInformationAdapter adapter;
    private TextView tv_title_name;
    private PullToRefreshLayout pullLay;
    private PullableListView lv_news_information_item;
    /**
     * info holds the page just fetched, and infoTotal is the list the adapter shows.
     */
    private ArrayList<NewsInformationInfo> info, infoTotal = new ArrayList<NewsInformationInfo>();
    private String username, password, U_Id;
    private Gson gson;
    /**
     * Page numbers start at 1 and go into the page query parameter.
     */
    private int page = 1;
    private ProgressView pv;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        itFilter.addAction("android.net.wifi.STATE_CHANGE");
        itFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, itFilter);

        context = this;
        netManager = new NetManager(context);
        // Reads Global.user directly, so this screen needs a signed-in user and throws if it is
        // null.
        username = Global.user.Phone;
        password = Global.user.Pwd;
        U_Id = Global.user.Id;
        pv = new ProgressView(this);
        initView();
        into();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it lets onDestroy carry on in that case.
     */
    private void unregisterReceiverSafe() {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
        }
    }

    private void into() {
        // With no network open, nothing is requested and no progress is shown, so the list stays
        // empty until the user pulls to refresh.
        if (netManager.isOpenWifi() || netManager.isOpenNetwork()) {
            pv.showProgress("");
            initNet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiverSafe();
        super.onDestroy();
    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("系统消息");
        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_title_right = (LinearLayout) findViewById(R.id.ll_title_right);
        ll_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDelete();
            }
        });
        lv_news_information_item = (PullableListView) findViewById(R.id.lv_news_information_item);
        ll_noShow = (LinearLayout) findViewById(R.id.ll_noShow);
        pullLay = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        pullLay.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Refresh resets to page 1 so the reply replaces the whole list instead of adding
                // to it.
                pullLay.loadmoreFR();
                page = 1;
                initNet();
            }
            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request is sent; errorListener moves it back if
                // the request fails.
                page = page + 1;
                initNet();
            }
        });

    }

    private void initAdapter() {
        adapter = new NewsInformationAdapter(this, info);
        lv_news_information_item.setAdapter(adapter);
    }

    Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            Log.e("text", s);
            // Ends the refresh or load-more animation first, whatever the result code.
            pullLay.refreshFinish(0);
            gson = new Gson();
            NewsInformationResult result = gson.fromJson(s, NewsInformationResult.class);
            if (result.getResult() == 1) {
                info = result.getData();
                if (info != null) {
                    ll_noShow.setVisibility(View.GONE);
                    pullLay.setVisibility(View.VISIBLE);
                    // A page with fewer than the requested 20 items is the last one, so load-more
                    // is turned off. For example, 20 items on page 1 and 7 on page 2 give 27 rows
                    // and no further loading.
                    if (info.size() < 20) {
                        pullLay.loadmoreF();
                    }
                    if (page == 1) {
                        // The old list is cleared and then replaced by the new page's list, and a
                        // new adapter is built around it.
                        infoTotal.clear();
                        infoTotal = info;
                        initAdapter();
                        pv.cancelProgress();
                        setDate(infoTotal);
                    } else {
                        pv.cancelProgress();
                        // info is a fresh list from this reply, so appending copies its rows into
                        // infoTotal rather than into itself.
                        infoTotal.addAll(info);
                        setDate(infoTotal);
                    }
                } else {
                    pv.cancelProgress();
                    // No data on page 1 means no messages at all, so the empty view replaces the
                    // list; on later pages it only stops load-more and leaves page at its advanced
                    // value.
                    if (page == 1) {
                        ll_noShow.setVisibility(View.VISIBLE);
                        pullLay.setVisibility(View.GONE);
                    } else {
                        pullLay.loadmoreF();
                    }
                }
            } else if (result.getResult() == 0) {
                // A result of 0 shows the empty view on any page, which hides rows already loaded.
                ll_noShow.setVisibility(View.VISIBLE);
                pullLay.setVisibility(View.GONE);
                pv.cancelProgress();
                String meg = result.getMsg();
                Toast.makeText(MessageActivity.this, meg, Toast.LENGTH_SHORT).show();
            }

        }
    };
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            pv.cancelProgress();
            pullLay.refreshFinish(0);
            // Steps back so the next load-more asks for the same page again; for example, a failed
            // page 3 leaves page at 2, and the next pull-up requests 3. Page 1 is never lowered.
            if (page > 1) {
                page = page - 1;
            }
            Toast.makeText(MessageActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    };

    public void initNet() {
        // Fresh list for the next reply; the listener overwrites it with the parsed data.
        info = new ArrayList<NewsInformationInfo>();
        // Credentials and paging go in the query string with a fixed pagesize of 20, which matches
        // the size check in the listener.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, Api.PUSHMSG_LIST + "?" + "Uid=" + U_Id + "&Pwd=" + password + "&page=" + page + "&pagesize=20", listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // All parameters are in the URL, so the body parameters are left empty.
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", "" + params.toString());
                return params;
            }
        };
        AppApplication.getInstance().addToRequestQueue(request);

    }

    public void setDate(ArrayList<NewsInformationInfo> infoTotal) {
        // The adapter takes the given list and redraws; on page 1 this is the same list the
        // adapter was built with.
        adapter.setDate(infoTotal);
        adapter.notifyDataSetChanged();
    }

    Response.Listener<String> deleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            Log.e("text", s);
            gson = new Gson();
            RegisterResult result = gson.fromJson(s, RegisterResult.class);
            // A result of 0 shows the server's message and keeps the current list; other codes do
            // nothing.
            if (result.getResult() == 1) {
                String meg = result.getMsg();
                Toast.makeText(MessageActivity.this, meg, Toast.LENGTH_SHORT).show();
                // reload from the first page after deleting
                page = 1;
                initNet();
            } else if (result.getResult() == 0) {
                String meg = result.getMsg();
                Toast.makeText(MessageActivity.this, meg, Toast.LENGTH_SHORT).show();
            }

        }
    };
    Response.ErrorListener deleteErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // The list is left as it was after a failed delete.
            Toast.makeText(MessageActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    };

    public void initDelete() {
        // Sends only the user's Id and Pwd from Global.user, with no message id; these are the
        // same values that onCreate copied into U_Id and password.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, Api.PUSHMSG_DELETE + "?" + "Uid=" + Global.user.Id + "&Pwd=" + Global.user.Pwd, deleteListener, deleteErrorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", "" + params.toString());
                return params;
            }
        };
        AppApplication.getInstance().addToRequestQueue(request);

    }
}
