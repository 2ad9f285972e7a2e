/*
 * Retrofit converter that reads the whole body as a string, logs it, runs it through doFilter,
 * then parses the result with the given Gson TypeAdapter. doFilter acts only when the Retrofit
 * base URL matches Constant.BASE_URL. There it reads the BaseBean envelope: code 100 passes the
 * text through decrypt, which returns it unchanged, and any other code stores the message in
 * CommSingleton and throws, so the call fails before the typed adapter runs. The body is closed
 * after parsing whether adapter.read returns or throws.
 */
package com.elrovan.app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.orhanobut.logger.Logger;
import com.elrovan.app.bean.BaseBean;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.Constant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Retrofit retrofit;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Retrofit retrofit) {
        this.gson = gson;
        this.adapter = adapter;
        this.retrofit = retrofit;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        Logger.e(response);
        response = doFilter(response);

        MediaType mediaType = value.contentType();
        // The Content-Type charset is used for decoding, with UTF-8 as the default when the header
        // is absent or names no charset.
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes());
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }

    private String doFilter(String response) {
        // Responses from any other base URL skip the envelope check and are parsed as received.
        if (Constant.BASE_URL.equals(retrofit.baseUrl().uri())) {
            BaseBean baseBean = gson.fromJson(response, BaseBean.class);
            Logger.d("xxxxx-----" + baseBean.getCode() + "--" + baseBean.getMessage());
            if (baseBean.getCode() == 100) {
                response = decrypt(response);
            } else {
                CommSingleton.getInstance().setError(baseBean.getMessage());
                // When the message is null, the numeric code serves as the exception text; for
                // example, code 500 with no message gives "500".
                throw new RuntimeException(baseBean.getMessage() == null ? String.valueOf(baseBean.getCode()) : baseBean.getMessage());
            }
        }
        return response;
    }


    private String decrypt(String response) {
        return response;
    }


}
