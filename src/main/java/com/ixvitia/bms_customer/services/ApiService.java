/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation from these
 * annotations; each path is relative to the base URL of the Retrofit instance that creates it.
 * Every call returns the raw ResponseBody and leaves parsing to the caller, as NetworkController
 * does in its single callback. Request bodies are Gson JsonObject trees written by the converter.
 * Endpoints that take an Authorization header receive the whole header value, for example "Bearer
 * " followed by the token. A Call does nothing until it is executed or enqueued, and each Call can
 * run only once.
 */
package com.ixvitia.bms_customer.services;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    /**
     * The header string is sent verbatim; a null value makes Retrofit leave the header out rather
     * than send an empty one.
     */
    @POST("customer_device/add_update")
    Call<ResponseBody> addUpdateDevice(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("address/add_update")
    Call<ResponseBody> addUpdateAddress(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("user/device_token")
    Call<ResponseBody> addUpdateDeviceToken(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("amc/buy")
    Call<ResponseBody> buyAmc(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("audit/buy")
    Call<ResponseBody> buyAudit(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("order/cancel")
    Call<ResponseBody> cancelOrder(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("order/paytm_transaction_status")
    Call<ResponseBody> checkPaytmStatus(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("user/change_password")
    Call<ResponseBody> changePassword(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("order/create")
    Call<ResponseBody> createOrder(@Header("Authorization") String str, @Body JsonObject jsonObject);

    /**
     * Looking up cities by state takes a token, while the plain lists at state/city_list and
     * state/list take none.
     */
    @POST("state/cities_by_state")
    Call<ResponseBody> getCitiesByState(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("amc/customer_subscribed")
    Call<ResponseBody> getCustomerAmcSubscriptions(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("audit/customer_subscribed")
    Call<ResponseBody> getCustomerAuditSubscriptions(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("customer_device/delete")
    Call<ResponseBody> deleteDevice(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @GET("address/list")
    Call<ResponseBody> getAddressList(@Header("Authorization") String str);

    /**
     * Endpoints without an Authorization parameter, like this one, are called with no such header
     * at all.
     */
    @GET("amc/category_list")
    Call<ResponseBody> getAmcCategoryList();

    /**
     * These list and view lookups send their parameters in a POST body and take no token.
     */
    @POST("amc/list")
    Call<ResponseBody> getAmcList(@Body JsonObject jsonObject);

    @POST("amc/view")
    Call<ResponseBody> getAmcView(@Body JsonObject jsonObject);

    @POST("audit/list")
    Call<ResponseBody> getAuditList(@Body JsonObject jsonObject);

    @GET("audit/category_list")
    Call<ResponseBody> getAuditCategoryList();

    @POST("audit/view")
    Call<ResponseBody> getAuditView(@Body JsonObject jsonObject);

    @GET("service/list")
    Call<ResponseBody> getServiceList();

    @POST("service/list_by_city")
    Call<ResponseBody> getServiceListByCity(@Body JsonObject jsonObject);

    @POST("service/sub_categories")
    Call<ResponseBody> getServiceSubCategories(@Body JsonObject jsonObject);

    @GET("state/city_list")
    Call<ResponseBody> getCityList();

    @GET("user/view_profile")
    Call<ResponseBody> getUserData(@Header("Authorization") String str);

    @POST("customer_device/list")
    Call<ResponseBody> getDeviceList(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("order/details")
    Call<ResponseBody> getOrderDetails(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("order/list")
    Call<ResponseBody> getOrderList(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @GET("state/list")
    Call<ResponseBody> getStateList();

    @GET("warranty/brand_list")
    Call<ResponseBody> getBrandList();

    @POST("warranty/product_subcategory_list")
    Call<ResponseBody> getProductSubcategoryList(@Body JsonObject jsonObject);

    @GET("warranty/product_category_list")
    Call<ResponseBody> getProductCategoryList();

    /**
     * The login and registration calls take only a JSON body and no Authorization header.
     */
    @POST("user/login_with_facebook")
    Call<ResponseBody> loginWithFacebook(@Body JsonObject jsonObject);

    @POST("user/login_with_google")
    Call<ResponseBody> loginWithGoogle(@Body JsonObject jsonObject);

    @POST("user/login")
    Call<ResponseBody> login(@Body JsonObject jsonObject);

    @POST("order/feedback")
    Call<ResponseBody> submitOrderFeedback(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("promotion/redeem")
    Call<ResponseBody> redeemPromotion(@Header("Authorization") String str, @Body JsonObject jsonObject);

    /**
     * The fixed Content-Type header replaces the media type the Gson converter would give the
     * body, so this request declares plain application/json.
     */
    @POST("user/otp_for_login")
    @Headers({"Content-Type:application/json"})
    Call<ResponseBody> requestOtpForLogin(@Body JsonObject jsonObject);

    @POST("order/pay")
    Call<ResponseBody> payOrder(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("service/search")
    Call<ResponseBody> searchService(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("user/verify_email")
    Call<ResponseBody> verifyEmail(@Body JsonObject jsonObject);

    @POST("user/send_otp")
    Call<ResponseBody> sendOtp(@Body JsonObject jsonObject);

    @POST("user/send_verification_code")
    Call<ResponseBody> sendVerificationCode(@Body JsonObject jsonObject);

    @POST("user/register")
    Call<ResponseBody> register(@Body JsonObject jsonObject);

    @POST("warranty/check")
    Call<ResponseBody> checkWarranty(@Body JsonObject jsonObject);

    @Multipart
    @POST("user/upload")
    Call<ResponseBody> uploadFile(@Part MultipartBody.Part part, @Header("Authorization") String str);

    @POST("user/update_profile")
    Call<ResponseBody> updateProfile(@Header("Authorization") String str, @Body JsonObject jsonObject);

    @POST("user/verify_otp_for_login")
    Call<ResponseBody> verifyOtpForLogin(@Body JsonObject jsonObject);

    @POST("user/verify_otp")
    Call<ResponseBody> verifyOtp(@Body JsonObject jsonObject);

    @POST("user/forgot_password")
    Call<ResponseBody> sendForgotPasswordOtp(@Body JsonObject jsonObject);

    @POST("user/reset_password")
    Call<ResponseBody> resetPassword(@Body JsonObject jsonObject);
}
