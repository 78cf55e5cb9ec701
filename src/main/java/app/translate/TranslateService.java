/*
 * Declares the single GET call to the translate endpoint, sending credentials as a header map and
 * the text and from/to codes as query parameters, and returning the wrapped reply as an
 * Observable.
 */
package app.translate;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import stark.common.other.bean.mxn.MxnApiRet;
import stark.common.other.bean.mxn.MxnTranslateRet;

/**
 * 基于https://www.mxnzp.com的api接口
 */
public interface TranslateService {
    @GET("convert/translate")
    Observable<MxnApiRet<MxnTranslateRet>> translate(@HeaderMap Map<String, String> headers, @Query("content") String content, @Query("from") String srcLan, @Query("to") String targetLan);
}
