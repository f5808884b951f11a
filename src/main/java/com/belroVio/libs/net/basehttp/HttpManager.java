/*
 * Sends each BaseApi request through an OkHttp client and a Retrofit instance built fresh for that
 * call, and delivers the result to an HttpSubscriber on the Android main thread. postAction sets
 * up logging, CommonInterceptor, timeouts, optional caching and TLS. getSSLSocketFactory loads raw
 * certificate resources and sets the shared trustManager field, which postAction then hands to
 * OkHttp with the factory, so that call must come first. The api supplies the base URL, the
 * Flowable, the response mapping and an optional activity or fragment whose DESTROY event ends the
 * stream. The single instance is reached through getInstance.
 */
package com.belroVio.libs.net.basehttp;

import android.content.Context;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.interceptors.CacheInterceptor;
import com.belroVio.libs.net.interceptors.CommonInterceptor;
import com.belroVio.libs.net.subscribes.HttpSubscriber;
import com.belroVio.libs.utils.umengUtils.UmengUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lib.cooby.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 封装的网络连接HttpManager类:
 */
public class HttpManager {
    /**
     * Private so that the only instance is the one LazyHolder creates.
     */
    private HttpManager() {
    }

    /**
     * LazyHolder is initialized on the first call here, and the JVM runs class initialization once
     * under its own lock, so the instance is created lazily without synchronized code.
     */
    public static final HttpManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 静态内部类，用于HttpManager对象的创建
     */
    private static class LazyHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    //hosts 白名单
    protected HostnameVerifier getHostnameVerifier(final String[] hostUrls) {
        // Accepts a host only when it equals one of hostUrls, ignoring case. The loop checks every
        // entry without stopping at a match, and an empty array rejects every host.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                boolean ret = false;
                for (String hostUrl : hostUrls) {
                    if (hostUrl.equalsIgnoreCase(s)) {
                        ret = true;
                    }
                }
                return ret;
            }
        };
    }

    /**
     * Raw resource ids of the certificates to trust in addition to the platform roots. Each one is
     * stored in the key store under its array index as the alias.
     */
    private int[] certificates = new int[]{R.raw.cooby};
    /**
     * Rewritten by getSSLSocketFactory on every postAction and read right after it. It is shared
     * by all calls on the singleton.
     */
    private X509TrustManager trustManager;

    /**
     * 封装请求Api
     */
    public void postAction(BaseApi baseApi) {
        // A null api sends nothing and no callback runs.
        if (baseApi == null) {
            return;
        }
        /*请求日志拦截器*/
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // 请求/响应行 + 头 + 体, only in a debuggable build: a release build logs nothing
        loggingInterceptor.setLevel(UmengUtils.isApkInDebug(RxApp.application) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        //okhttp核心
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added: logging, then CommonInterceptor, then
        // CacheInterceptor when it is enabled. Connect, read and write each time out after 30
        // seconds.
        builder.addInterceptor(loggingInterceptor)
                .addInterceptor(new CommonInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // A null factory means loading the certificates or building the TLS context threw. The
        // builder then keeps OkHttp's default TLS setup and trustManager is not passed.
        SSLSocketFactory sslSocketFactory = getSSLSocketFactory(RxApp.application, certificates);
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        // Because of this guard, the flag passed to CacheInterceptor is always true.
        if (baseApi.isCache())//是否开启缓存
            builder.addInterceptor(new CacheInterceptor(baseApi.isCache(), baseApi.getMethod()));

        // A new Retrofit is built per call so that each api gets its own base URL and cache
        // choice. The fastjson converter parses bodies, and the RxJava2 adapter lets getFlowable
        // return a Flowable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseApi.getBaseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava转换器
                .client(builder.build())
                .build();

        //释放上一次请求的订阅
        //设置了响应回调观察者，若请求api不传activity，无需进行关联处理，无法跟随界面的销毁进行后台请求保护
        if (baseApi.getHttpSubscriber() != null) {
            // Disposes the subscriber the api already holds before a new one is built for it.
            baseApi.getHttpSubscriber().disposeSb();
        }
        HttpSubscriber httpSubscriber = new HttpSubscriber(baseApi);
        Object object = baseApi.getRxObject();

        // The api itself is the map function from raw response to result. The request and its
        // disposal run on the io scheduler, and the subscriber is called on the main thread
        // because observeOn comes last.
        Flowable observable = baseApi.getFlowable(retrofit)
                .map(baseApi)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        //activity和fragment如需进行后台请求保护
        if (object != null) {
            // Only these two lifecycle types are bound. Any other non-null object leaves the
            // request running until it finishes or is disposed.
            if (object instanceof RxAppCompatActivity) {
                //界面销毁时结束请求
                observable = observable.compose(((RxAppCompatActivity) object).bindUntilEvent(ActivityEvent.DESTROY));
            } else if (object instanceof RxFragment) {
                observable = observable.compose(((RxFragment) object).bindUntilEvent(FragmentEvent.DESTROY));
            }
        }

        //绑定生命周期观察者，
        observable.subscribe(httpSubscriber);
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());

            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    /**
     * 配置SLL证书
     *
     * @param context  上下文
     * @param raw_file 配置了证书参数
     */
    protected SSLSocketFactory getSSLSocketFactory(Context context, int[] raw_file) {
        // A null context fails at once rather than inside the try, where the exception would be
        // swallowed and null returned.
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        SSLSocketFactory ssfFactory = null;

        try {
            //创建证书工厂
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A key store must be loaded before entries can be set. Loading from null creates an
            // empty in-memory store.
            keyStore.load(null, null);//为初始化的时候什么都没有的时候，需要给他空load一下
            //获取证书
            for (int i = 0; i < raw_file.length; i++) {
                // Each resource is parsed as one X.509 certificate and stored under alias "0", "1"
                // and so on. With the single entry in certificates, the alias is "0".
                InputStream caInput = context.getResources().openRawResource(raw_file[i]);
                //生成证书
                Certificate ca = cf.generateCertificate(caInput);
                //证书加入信任区
                keyStore.setCertificateEntry(String.valueOf(i), ca);
                if (caInput != null) {
                    caInput.close();
                }
            }

            //TLS是传输层加密协议，它使用x.509认证
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With a null key store, the platform manager trusts the system's default roots. The
            // pinned manager trusts only the bundled certificates.
            final X509TrustManager pinnedTrustManager = findX509TrustManager(keyStore);//信任区初始化
            final X509TrustManager platformTrustManager = findX509TrustManager(null);
            trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws CertificateException {
                    // Client chains are checked against the platform roots only.
                    platformTrustManager.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws CertificateException {
                    // The server chain is first checked against the platform roots. Only if that
                    // rejects it is the chain checked against the bundled certificates, and that
                    // check's exception then fails the handshake.
                    try {
                        platformTrustManager.checkServerTrusted(chain, authType);
                    } catch (CertificateException e) {
                        pinnedTrustManager.checkServerTrusted(chain, authType);
                    }
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    java.security.cert.X509Certificate[] platformIssuers = platformTrustManager.getAcceptedIssuers();
                    java.security.cert.X509Certificate[] pinnedIssuers = pinnedTrustManager.getAcceptedIssuers();
                    // For example, 150 platform issuers and 1 pinned issuer give an array of 151,
                    // with the pinned certificate at index 150.
                    java.security.cert.X509Certificate[] issuers = Arrays.copyOf(platformIssuers, platformIssuers.length + pinnedIssuers.length);
                    System.arraycopy(pinnedIssuers, 0, issuers, platformIssuers.length, pinnedIssuers.length);
                    return issuers;
                }
            };
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
        // Null whenever any step above threw.
        return ssfFactory;
    }

    private static X509TrustManager findX509TrustManager(KeyStore keyStore) throws GeneralSecurityException {
        // Returns the first X509TrustManager from the default trust factory, and throws if the
        // factory offers none.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }
}
