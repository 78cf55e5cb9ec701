package app.translate;

import io.reactivex.Observable;

import java.util.Map;

import n8.f_2;
import n8.j_2;
import n8.t_2;

import stark.common.other.bean.mxn.MxnApiRet;
import stark.common.other.bean.mxn.MxnTranslateRet;

/**
 * 基于https://www.mxnzp.com的api接口
 */
public interface TranslateService {
    /**
     * The headers map carries app_id and app_secret; content, from and to name the remaining
     * fields.
     */
    @f_2("convert/translate")
    Observable<MxnApiRet<MxnTranslateRet>> translate(@j_2 Map<String, String> headers, @t_2("content") String content, @t_2("from") String srcLan, @t_2("to") String targetLan);
}
