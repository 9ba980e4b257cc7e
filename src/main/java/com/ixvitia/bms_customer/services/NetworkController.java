/*
 * Sends requests to the backend and turns each reply into one of four ApiCallback outcomes. Every
 * public request method enqueues a call on the ApiService built in the constructor, with this
 * object as the Retrofit callback. The caller returns at once, and onResponse or onFailure runs
 * later, on Android's main thread by Retrofit's default. onResponse maps status 200 to onSuccess,
 * onSuccessArray or onSuccessObject by the shape of the body, and error statuses to onFailure with
 * the server's message or a fixed text. The Retrofit instance lives in a static field that the
 * constructor replaces and getRetrofit hands out.
 */
package com.ixvitia.bms_customer.services;

import android.util.Log;

import app.api.ApiCallback;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * All calls made on one instance report to the same ApiCallback with no request identifier, so a
 * caller running two requests at once on one instance cannot tell which reply is which.
 */
public class NetworkController implements Callback<ResponseBody> {
    private static final String TAG = "com.ixvitia.bms_customer.services.e";
    /**
     * Shared by all instances. Each constructor call replaces it, so getRetrofit hands out the
     * default-Gson instance only if no NetworkController has been built yet.
     */
    private static Retrofit retrofit;
    private ApiService apiService;
    private ApiCallback callback;

    public NetworkController(ApiCallback apiCallback) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        // The naming policy, @Expose filter and version apply only to objects Gson serializes by
        // reflection. JsonObject bodies keep their own keys, though serializeNulls keeps JsonNull
        // members and pretty printing adds whitespace to the written JSON.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gsonBuilder.setDateFormat(DateFormat.LONG);
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        gsonBuilder.setPrettyPrinting();
        gsonBuilder.setVersion(1.0d);
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The api.base.url system property, when set, replaces the default. Retrofit requires the
        // value to end in '/', throwing IllegalArgumentException otherwise, and appends paths such
        // as amc/list to it.
        builder.baseUrl(System.getProperty("api.base.url", "https://api.homefix.example/"));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit = builder.build();
        // Retrofit hands back responses declared as ResponseBody raw, so the Gson converter here
        // only writes request bodies.
        this.apiService = retrofit.create(ApiService.class);
        this.callback = apiCallback;
    }

    public static Retrofit getRetrofit() {
        // Lazily builds an instance with a default Gson converter and the same base URL;
        // afterwards it returns whatever instance the field holds.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(System.getProperty("api.base.url", "https://api.homefix.example/"));
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * Like every wrapper here, this returns as soon as the call is queued; the outcome comes back
     * through onResponse or onFailure below.
     */
    public void getAmcCategoryList() {
        this.apiService.getAmcCategoryList().enqueue(this);
    }

    public void checkWarranty(JsonObject jsonObject) {
        this.apiService.checkWarranty(jsonObject).enqueue(this);
    }

    /**
     * authorization is the full header value, for example "Bearer " plus the token, and the file
     * travels as a single multipart part.
     */
    public void uploadFile(MultipartBody.Part part, String authorization) {
        this.apiService.uploadFile(part, authorization).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Example routes: 200 with an empty body gives onSuccess(); 200 with [1,2] gives
        // onSuccessArray; 400 with {"message":"Invalid OTP"} gives onFailure("Invalid OTP"); 401
        // gives the fixed message.
        int code = response.code();
        if (code == 200) {
            if (!response.isSuccessful()) {
                Log.i(TAG, Objects.requireNonNull(response.errorBody()).toString());
            }
            if (response.body() != null) {
                Log.e("NetworkController", " response body  : " + response.body());
            }
            try {
                // string() reads the whole body into memory and consumes it, so the body can be
                // read only once.
                String body = Objects.requireNonNull(response.body()).string();
                if (body.length() < 1) {
                    // Only zero characters counts as success with no payload. Whitespace-only text
                    // goes to the tokenizer, which rejects it, ending in the fixed failure
                    // message.
                    this.callback.onSuccess();
                } else {
                    try {
                        // nextValue reads only the first JSON value and picks its type from the
                        // opening character: '[' yields a JSONArray and '{' a JSONObject. Text
                        // after that value is not examined.
                        Object nextValue = new JSONTokener(body).nextValue();
                        if (nextValue instanceof JSONArray) {
                            this.callback.onSuccessArray((JSONArray) nextValue);
                        } else {
                            this.callback.onSuccessObject((JSONObject) nextValue);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        // A malformed body is reported with the same fixed message used for
                        // unexpected statuses.
                        this.callback.onFailure("ServerResponseNotFound!");
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // An IOException here means the body stream failed while being read, after the
                // status had already arrived.
                this.callback.onFailure("ServerResponseNotFound!");
            }
        } else if (code == 400) {
            // Error statuses expect a JSON body with a "message" field; a missing field or a
            // non-JSON body reports the fixed message.
            try {
                // If there is no error body, this response makes no callback at all.
                if (response.errorBody() != null) {
                    // get("message") accepts any JSON type and toString turns it into text, so a
                    // numeric message 42 is reported as "42".
                    this.callback.onFailure(new JSONObject(response.errorBody().string()).get("message").toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.callback.onFailure("ServerResponseNotFound!");
            }
        } else if (code == 409) {
            try {
                if (response.errorBody() != null) {
                    this.callback.onFailure(new JSONObject(response.errorBody().string()).get("message").toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.callback.onFailure("ServerResponseNotFound!");
            }
        } else if (code == 500) {
            try {
                if (response.errorBody() != null) {
                    this.callback.onFailure(new JSONObject(response.errorBody().string()).get("message").toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.callback.onFailure("ServerResponseNotFound!");
            }
        } else if (code != 403) {
            // errorJson stays null unless a 404 carries an error body that parses as JSON.
            JSONObject errorJson = null;
            if (code != 404) {
                // Any status not listed, including other 2xx, and an error body without a message
                // report this fixed message.
                this.callback.onFailure("ServerResponseNotFound!");
            } else {
                try {
                    if (response.errorBody() != null) {
                        // Unlike the other error statuses, a 404 whose body fails to parse or
                        // lacks a message is only printed and reaches no callback method.
                        errorJson = new JSONObject(response.errorBody().string());
                    }
                    if (errorJson != null) {
                        this.callback.onFailure(errorJson.get("message").toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // 403 is handled like 400, 409 and 500; it lands last only because the chain tests for
            // it with != above.
            try {
                if (response.errorBody() != null) {
                    this.callback.onFailure(new JSONObject(response.errorBody().string()).get("message").toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.callback.onFailure("ServerResponseNotFound!");
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called for transport problems such as no connection, timeouts or cancellation.
        // getMessage() may be null, and that null is passed on as the failure text.
        t.printStackTrace();
        this.callback.onFailure(t.getMessage());
    }

    public void getAddressList(String authorization) {
        // authorization must be the full header value; this and the wrappers below that take one
        // pass it through unchanged.
        this.apiService.getAddressList(authorization).enqueue(this);
    }

    public void addUpdateDevice(String authorization, JsonObject jsonObject) {
        this.apiService.addUpdateDevice(authorization, jsonObject).enqueue(this);
    }

    public void getAuditCategoryList() {
        this.apiService.getAuditCategoryList().enqueue(this);
    }

    public void getUserData(String authorization) {
        this.apiService.getUserData(authorization).enqueue(this);
    }

    public void addUpdateAddress(String authorization, JsonObject jsonObject) {
        this.apiService.addUpdateAddress(authorization, jsonObject).enqueue(this);
    }

    /**
     * The social and password login calls, like the other body-only requests, send no
     * Authorization header.
     */
    public void loginWithFacebook(JsonObject jsonObject) {
        this.apiService.loginWithFacebook(jsonObject).enqueue(this);
    }

    public void getBrandList() {
        this.apiService.getBrandList().enqueue(this);
    }

    public void buyAmc(String authorization, JsonObject jsonObject) {
        this.apiService.buyAmc(authorization, jsonObject).enqueue(this);
    }

    public void getAmcList(JsonObject jsonObject) {
        this.apiService.getAmcList(jsonObject).enqueue(this);
    }

    public void getCityList() {
        this.apiService.getCityList().enqueue(this);
    }

    public void buyAudit(String authorization, JsonObject jsonObject) {
        this.apiService.buyAudit(authorization, jsonObject).enqueue(this);
    }

    public void getAuditList(JsonObject jsonObject) {
        this.apiService.getAuditList(jsonObject).enqueue(this);
    }

    public void changePassword(String authorization, JsonObject jsonObject) {
        this.apiService.changePassword(authorization, jsonObject).enqueue(this);
    }

    public void getProductSubcategoryList(JsonObject jsonObject) {
        this.apiService.getProductSubcategoryList(jsonObject).enqueue(this);
    }

    public void getProductCategoryList() {
        this.apiService.getProductCategoryList().enqueue(this);
    }

    public void checkPaytmStatus(String authorization, JsonObject jsonObject) {
        this.apiService.checkPaytmStatus(authorization, jsonObject).enqueue(this);
    }

    public void getServiceListByCity(JsonObject jsonObject) {
        this.apiService.getServiceListByCity(jsonObject).enqueue(this);
    }

    public void getServiceList() {
        this.apiService.getServiceList().enqueue(this);
    }

    public void createOrder(String authorization, JsonObject jsonObject) {
        this.apiService.createOrder(authorization, jsonObject).enqueue(this);
    }

    public void getServiceSubCategories(JsonObject jsonObject) {
        this.apiService.getServiceSubCategories(jsonObject).enqueue(this);
    }

    public void getStateList() {
        this.apiService.getStateList().enqueue(this);
    }

    public void deleteDevice(String authorization, JsonObject jsonObject) {
        this.apiService.deleteDevice(authorization, jsonObject).enqueue(this);
    }

    public void loginWithGoogle(JsonObject jsonObject) {
        this.apiService.loginWithGoogle(jsonObject).enqueue(this);
    }

    public void getCitiesByState(String authorization, JsonObject jsonObject) {
        this.apiService.getCitiesByState(authorization, jsonObject).enqueue(this);
    }

    public void requestOtpForLogin(JsonObject jsonObject) {
        this.apiService.requestOtpForLogin(jsonObject).enqueue(this);
    }

    public void getDeviceList(String authorization, JsonObject jsonObject) {
        this.apiService.getDeviceList(authorization, jsonObject).enqueue(this);
    }

    public void sendVerificationCode(JsonObject jsonObject) {
        this.apiService.sendVerificationCode(jsonObject).enqueue(this);
    }

    public void getOrderDetails(String authorization, JsonObject jsonObject) {
        this.apiService.getOrderDetails(authorization, jsonObject).enqueue(this);
    }

    public void sendOtp(JsonObject jsonObject) {
        this.apiService.sendOtp(jsonObject).enqueue(this);
    }

    public void getOrderList(String authorization, JsonObject jsonObject) {
        this.apiService.getOrderList(authorization, jsonObject).enqueue(this);
    }

    public void login(JsonObject jsonObject) {
        this.apiService.login(jsonObject).enqueue(this);
    }

    public void getCustomerAmcSubscriptions(String authorization, JsonObject jsonObject) {
        this.apiService.getCustomerAmcSubscriptions(authorization, jsonObject).enqueue(this);
    }

    public void register(JsonObject jsonObject) {
        this.apiService.register(jsonObject).enqueue(this);
    }

    public void getCustomerAuditSubscriptions(String authorization, JsonObject jsonObject) {
        this.apiService.getCustomerAuditSubscriptions(authorization, jsonObject).enqueue(this);
    }

    public void verifyEmail(JsonObject jsonObject) {
        this.apiService.verifyEmail(jsonObject).enqueue(this);
    }

    public void cancelOrder(String authorization, JsonObject jsonObject) {
        this.apiService.cancelOrder(authorization, jsonObject).enqueue(this);
    }

    public void verifyOtpForLogin(JsonObject jsonObject) {
        this.apiService.verifyOtpForLogin(jsonObject).enqueue(this);
    }

    public void payOrder(String authorization, JsonObject jsonObject) {
        this.apiService.payOrder(authorization, jsonObject).enqueue(this);
    }

    public void verifyOtp(JsonObject jsonObject) {
        this.apiService.verifyOtp(jsonObject).enqueue(this);
    }

    public void redeemPromotion(String authorization, JsonObject jsonObject) {
        this.apiService.redeemPromotion(authorization, jsonObject).enqueue(this);
    }

    public void getAmcView(JsonObject jsonObject) {
        this.apiService.getAmcView(jsonObject).enqueue(this);
    }

    public void searchService(String authorization, JsonObject jsonObject) {
        this.apiService.searchService(authorization, jsonObject).enqueue(this);
    }

    public void getAuditView(JsonObject jsonObject) {
        this.apiService.getAuditView(jsonObject).enqueue(this);
    }

    public void submitOrderFeedback(String authorization, JsonObject jsonObject) {
        this.apiService.submitOrderFeedback(authorization, jsonObject).enqueue(this);
    }

    public void updateProfile(String authorization, JsonObject jsonObject) {
        this.apiService.updateProfile(authorization, jsonObject).enqueue(this);
    }

    public void sendForgotPasswordOtp(JsonObject jsonObject) {
        this.apiService.sendForgotPasswordOtp(jsonObject).enqueue(this);
    }

    public void resetPassword(JsonObject jsonObject) {
        this.apiService.resetPassword(jsonObject).enqueue(this);
    }
}
