/*
 * Retrofit endpoint definitions for the backend, each returning an Observable of a BaseBean
 * envelope around its payload type. GET calls take a query map, while POST calls take a
 * ready-built RequestBody, so callers encode the body themselves. Endpoints typed BaseBean<Object>
 * carry whatever data the server sends, and under RxUtils.handleResult a missing data field
 * becomes a plain Object. Every path starts with a slash, so Retrofit resolves it against the host
 * root and drops any path segment of the base URL.
 */
package com.elrovan.app.net.api;

import com.elrovan.app.bean.BannerBean;
import com.elrovan.app.bean.BaseBean;
import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.bean.OderBean;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.bean.VipBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BaseService {

    @GET("/effect/getBannerTypeHome")
    Observable<BaseBean<List<HomeBean>>> getBannerTypeHome();


    /**
     * The method name is capitalised as Login; callers must use that exact spelling.
     */
    @POST("/sso/login")
    Observable<BaseBean<LoginBean>> Login(@Body RequestBody body);

    @GET("/sso/sendCode")
    Observable<BaseBean<Object>> sendCode(@QueryMap Map<String, Object> params);

    @GET("/sso/shielding")
    Observable<BaseBean<Object>> shielding();

    @GET("/packge/getForcePackage")
    Observable<BaseBean<UpdateBean>> getForcePackage(@QueryMap Map<String, Object> params);


    @GET("/effect/getBannerTypeList")
    Observable<BaseBean<List<MoreBean>>> getBannerTypeList(@QueryMap Map<String, Object> params);

    /**
     * Despite the get-style name this is a POST, so the request criteria travel in the body rather
     * than the query string.
     */
    @POST("/effectLog/getConFigByType")
    Observable<BaseBean<HistoryBean>> getConFigByType(@Body RequestBody body);


    @POST("/effect/imgEffect")
    Observable<BaseBean<MakeBean>> imgEffect(@Body RequestBody body);


    /**
     * Its payload is untyped Object, so callers must inspect the returned data themselves.
     */
    @GET("/config/getConFigByTypeList")
    Observable<BaseBean<Object>> getConFigByTypeList(@QueryMap Map<String, Object> params);

    @GET("/effect/getSkuByTextScript")
    Observable<BaseBean<List<ImgEffectSkuVosBean>>> getSkuByTextScript();

    @POST("/effectLog/delUserEffectLog")
    Observable<BaseBean<Object>> delUserEffectLog(@Body RequestBody body);

    @GET("/sso/getUserInfo")
    Observable<BaseBean<LoginBean>> getUserInfo();

    @GET("/pollingImg/pollingImgList")
    Observable<BaseBean<List<BannerBean>>> getPollingImgList(@QueryMap Map<String, Object> params);

    @POST("/sso/updateInfo")
    Observable<BaseBean<Object>> updateInfo(@Body RequestBody body);


    @GET("/introduction/getIntroduction")
    Observable<BaseBean<List<IntroDucTionBean>>> getIntroduction();

    @GET("/vip/getVipHome")
    Observable<BaseBean<VipBean>> getVipHome();


    @POST("/payOrder/addOrder")
    Observable<BaseBean<OderBean>> addOrder(@Body RequestBody body);


    /**
     * The Java name is selectOrderState, but it requests the /payOrder/callbackOrder path, so the
     * two names differ when searching for either.
     */
    @GET("/payOrder/callbackOrder")
    Observable<BaseBean<Object>> selectOrderState(@QueryMap Map<String, Object> params);

    /**
     * The caller picks the lookup key through the query map; the result is a single DeatilBean
     * rather than a list.
     */
    @GET("/effect/getImgEffectSkuById")
    Observable<BaseBean<DeatilBean>> getImgEffectSkuById(@QueryMap Map<String, Object> params);
}
