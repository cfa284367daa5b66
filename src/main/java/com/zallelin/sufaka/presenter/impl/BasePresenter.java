/*
 * Base of the presenters: holds the attached view and the Retrofit APIStores, and runs each
 * request on the io scheduler with its answer delivered on the main thread. Subscriptions are
 * kept together and cancelled when the view detaches.
 *
 * The client is built once for the base URL in the system property "sufaka.api.url" (default
 * APIStores.BASE_URL) and rebuilt only when that setting changes. Every request carries the saved
 * login as the headers "userId" and "token", read from MyApplication when the request goes out.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.https.APIStores;
import com.zallelin.sufaka.presenter.Presenter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> implements Presenter<V> {

    private static String builtBaseUrl;
    private static APIStores builtApiStores;

    protected V view;
    protected APIStores apiStores = apiStores();
    private CompositeSubscription compositeSubscription;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }

    /**
     * Raw types on purpose: several presenters pair an APIStores call with a callback typed for
     * another Result payload (Gson fills whatever the answer holds).
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    private static synchronized APIStores apiStores() {
        String baseUrl = System.getProperty("sufaka.api.url", APIStores.BASE_URL);
        if (builtApiStores == null || !baseUrl.equals(builtBaseUrl)) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            MyApplication app = MyApplication.getInstance();
                            Request request = chain.request().newBuilder()
                                    .header("userId", app.userId)
                                    .header("token", app.token)
                                    .build();
                            return chain.proceed(request);
                        }
                    });
            client.sslSocketFactory(MyApplication.sslParams.sSLSocketFactory, MyApplication.sslParams.trustManager);
            builtApiStores = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(APIStores.class);
            builtBaseUrl = baseUrl;
        }
        return builtApiStores;
    }
}
