/*
 * Builds OkHttp request bodies: getRequestBody wraps any object in a RequestHead envelope and
 * sends it as UTF-8 JSON, while getRequestImgs turns image files into multipart parts.
 */
package com.lansatec.constants;

import com.google.gson.Gson;
import com.lansatec.moudle.bean.requestBean.RequestHead;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * The class shares its simple name with okhttp3.RequestBody, so the OkHttp type is always written
 * fully qualified inside it.
 */
public class RequestBody {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType IMG = MediaType.parse("multipart/form-data");

    public static okhttp3.RequestBody getRequestBody(Object object) {
        RequestHead requestHead = new RequestHead();
        requestHead.data = object;
        String json = new Gson().toJson(requestHead);
        return okhttp3.RequestBody.create(JSON, json);
    }

    public static List<MultipartBody.Part> getRequestImgs(ArrayList<File> list) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : list) {
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(IMG, file);
            // Every file is sent under the same form field imgUrl with its own file name, in list
            // order; an empty list yields an empty part list.
            MultipartBody.Part part = MultipartBody.Part.createFormData("imgUrl", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
