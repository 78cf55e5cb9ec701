/*
 * Sends text to a remote translation web API and reports the outcome to a ResultCallback as a
 * TranslateRet. The constructor keeps the app id and secret, and translate puts them in request
 * headers. It passes the text and both language codes to TranslateService and lets
 * BaseApi.handleObservable deliver the reply. The wrapped reply is then unpacked, and success is
 * reported only when both the reply and its data object are present.
 */
package app.translate;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;

import translate.Translator;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;
import stark.common.other.bean.mxn.MxnApiRet;
import stark.common.other.bean.mxn.MxnTranslateRet;

import callback.ResultCallback;

/**
 * 翻译api
 */
public class TranslateApi extends BaseApiSub implements Translator {
    public String appId;       // 你的appid
    public String appSecret;   // 你的appSecret

    public TranslateApi(String appId, String appSecret) {
        super();
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @NonNull
    @Override
    public Object createApiService() {
        // Builds the Retrofit proxy for TranslateService on the service's base path; translate
        // later casts getApiService() back to that interface, so the two types must stay in step.
        return initRetrofit("https://www.mxnzp.com/api/").create(TranslateService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @Override
    public void translate(LifecycleOwner lifecycleOwner, @NonNull String content, @NonNull LanCode oriCode, @NonNull LanCode retCode,
                          final ResultCallback<TranslateRet> resultCallback) {
        Map<String, String> header = new HashMap<>();
        header.put("app_id", appId);
        header.put("app_secret", appSecret);
        // getCode gives the strings sent as the from and to query parameters.
        Observable<MxnApiRet<MxnTranslateRet>> observable = ((TranslateService) getApiService()).translate(header, content, oriCode.getCode(), retCode.getCode());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean succ, String msg, Object result) {
                // With no callback the reply is simply dropped.
                if (resultCallback != null) {
                    if (result != null) {
                        // When a reply is present, the service's own message replaces the one from
                        // handleObservable, so the caller sees it on both success and failure.
                        MxnTranslateRet translateRet = ((MxnApiRet<MxnTranslateRet>) result).getData();
                        msg = ((MxnApiRet<MxnTranslateRet>) result).getMsg();
                        if (translateRet != null) {
                            TranslateRet ret = new TranslateRet();
                            ret.setOrigin(translateRet.getOrigin());
                            ret.setResult(translateRet.getResult());
                            ret.setOriLan(translateRet.getOriginLanguage());
                            ret.setRetLan(translateRet.getResultLanguage());
                            resultCallback.onResult(true, msg, ret);
                        } else {
                            resultCallback.onResult(false, msg, null);
                        }
                    } else {
                        resultCallback.onResult(false, msg, null);
                    }
                }
            }
        });
    }
}
