/*
 * Checks how network replies reach a BaseSubscriber. An HTTP error from the test server goes to
 * onFailed, a reply with a non-success code goes through RxUtils.handleResult to onError, and code
 * 100 with no data reaches onSuccess. A second test calls CustomGsonConverterFactory's converter
 * directly with two base URLs, to show that the code check applies only to replies for BASE_URL.
 * recorder() turns each callback into a string in one shared list, so the test can assert on both
 * order and arguments.
 */
package com.elrovan.app;

import static org.junit.Assert.*;

import com.elrovan.app.bean.BaseBean;
import com.elrovan.app.net.*;
import com.elrovan.app.net.api.BaseService;
import com.elrovan.app.utils.Constant;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.*;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The network rules: BaseSubscriber's two failure paths, RxUtils.handleResult, the converter's code check. */
public class NetTest extends AppTest {

    @Test
    public void failuresReachTheirCallbacks() {
        List<String> got = new ArrayList<>();
        RetrofitClient.getInstance().getService(BaseService.class)
                .getImgEffectSkuById(Map.of("imgEffectId", 999999))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(recorder(got));
        waitFor("the HTTP failure", () -> !got.isEmpty());
        assertEquals("onFailed 404 效果不存在: 999999", got.get(0));

        BaseBean<String> busy = new BaseBean<>();
        busy.setCode(500);
        busy.setMessage("忙");
        Observable.just(busy).compose(RxUtils.handleResult()).subscribe(recorder(got));
        // Code 500 with message 忙 yields the text 500----->忙 in both of onError's strings.
        assertEquals("onError 500----->忙 500----->忙", got.get(1));

        BaseBean<Object> done = new BaseBean<>(); // success with no data, as the Object-typed calls answer
        done.setCode(100);
        Observable.just(done).hide() // not folded into a scalar, as a network call is not
                .compose(RxUtils.handleResult()).safeSubscribe(recorder(got)); // as the models do
        // Only the prefix is checked, since the text after it depends on how the empty data
        // prints.
        assertTrue(got.get(2), got.get(2).startsWith("onSuccess"));
    }

    @Test
    public void converterChecksTheCodeOfItsOwnServer() throws Exception {
        String reply = "{\"code\":401,\"message\":\"未登录\",\"data\":null}";
        try {
            convert(Constant.BASE_URL.toString(), reply);
            fail("a code other than 100 from BASE_URL was accepted");
        } catch (RuntimeException e) {
            assertEquals("未登录", e.getMessage());
        }
        // The same reply, converted with a different base URL, is passed through unchanged with
        // code 401.
        assertEquals(401, convert("http://example.com/", reply).getCode());
    }

    private static BaseBean<?> convert(String baseUrl, String reply) throws Exception {
        // The Retrofit instance only carries the base URL into responseBodyConverter, so the
        // converter sees which server the reply is for.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();
        Converter<ResponseBody, ?> c = CustomGsonConverterFactory.create()
                .responseBodyConverter(BaseBean.class, new Annotation[0], retrofit);
        return (BaseBean<?>) c.convert(ResponseBody.create(MediaType.parse("application/json"), reply));
    }

    private static <T> BaseSubscriber<T> recorder(List<String> got) {
        return new BaseSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                got.add("onSuccess " + t);
            }

            @Override
            public void onFailed(Throwable e, String code, String msg) {
                got.add("onFailed " + code + " " + msg);
            }

            @Override
            public void onError(Throwable e, String errMsg, String msg) {
                got.add("onError " + errMsg + " " + msg);
            }
        };
    }
}
