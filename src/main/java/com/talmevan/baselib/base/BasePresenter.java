/*
 * Shared presenter base. Subclasses start requests with addDisposable, which runs each request on
 * an IO thread, delivers results on the main thread, and collects its subscription so detachView
 * can cancel every request at once. It also wraps starting activities and reading trimmed text
 * from views. The context passed in is used for every startActivity call.
 */
package com.talmevan.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talmevan.baselib.network.ApiServer;
import com.talmevan.baselib.network.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view, the context and the Retrofit service, and runs requests.
 */
public abstract class BasePresenter<V extends BaseView> {
    /**
     * Null after detachView until attachView sets it again.
     */
    protected V view;
    protected Context context;
    /**
     * Taken from the Retrofit singleton when the presenter is constructed, so every presenter
     * shares that service.
     */
    protected ApiServer apiServer = RetrofitUtils.getInstance().getApiServer();
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Disposing the container cancels every request still running. RxJava then disposes anything
     * added to that same container at once, and attachView does not create a new one.
     */
    public void detachView() {
        view = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * The container is created lazily on the first request, so a presenter that never sends one
     * never allocates it.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is what the container keeps and later
        // disposes.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void doIntent(Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Arguments come value first and then key, so a swapped pair stores the key string under the
     * value's name.
     */
    public void doActivity(Class<?> c, String value, String key, String value2, String key2) {
        context.startActivity(new Intent(context, c).putExtra(key, value).putExtra(key2, value2));
    }

    public void doActivity(Class<?> c, String value, String key, String value2, String key2, String value3, String key3) {
        context.startActivity(new Intent(context, c).putExtra(key, value).putExtra(key2, value2).putExtra(key3, value3));
    }

    /**
     * The text is trimmed, so "  12 " is read as "12".
     */
    public String getString(TextView tv) {
        return tv.getText().toString().trim();
    }

    /**
     * A null object becomes "" rather than "null".
     */
    public String getString(Object s) {
        return s == null ? "" : s.toString();
    }

    /**
     * Because the text is trimmed first, a field holding only spaces counts as empty.
     */
    public boolean isEmpty(TextView tv) {
        return getString(tv).isEmpty();
    }

    public abstract void onDestroy();
}
