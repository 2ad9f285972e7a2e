/*
 * Shared base for the model classes. Its constructor gets a BaseService from RetrofitClient, so
 * every subclass has iService ready before its first call. It also offers helpers that wrap
 * strings as OkHttp request bodies, either JSON or multipart.
 */
package com.elrovan.app.mvp.model;

import com.elrovan.app.mvp.model.Imode.IBaseModel;
import com.elrovan.app.net.RetrofitClient;
import com.elrovan.app.net.api.BaseService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  Model 公共
 */
public class BaseModel implements IBaseModel {
    protected BaseService iService;
    /**
     * Each model instance has its own map, and an entry added through put stays until the same key
     * is put again.
     */
    protected Map<String,Object> map=new HashMap<>();
    public BaseModel(){

        iService=RetrofitClient.getInstance().getService(BaseService.class);

    }

    /**
     *  map 存入键值
     * @param key
     * @param param
     */
    protected void put(String key,String param){
        map.put(key,param);
    }


    protected RequestBody createRequestBody(String content) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }


    /**
     *  map0->map1封装
     * @return
     */
    protected Map<String, RequestBody> createMapRequestBody(){
        Map<String, RequestBody> bodyMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet())
        {
            // Each value becomes text through toString, so a null stored by put throws
            // NullPointerException here. HashMap iteration yields the parts in no fixed order.
            RequestBody body = createRequestBodyStr(entry.getValue().toString());
            bodyMap.put(entry.getKey(), body);
        }
        return bodyMap;
    }


    public static RequestBody createRequestBodyStr(String content)
    {
        return RequestBody.create(MediaType.parse("multipart/form-data"), content);
    }

}
