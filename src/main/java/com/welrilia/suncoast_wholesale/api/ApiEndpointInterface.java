/*
 * Describes each web service call for Retrofit's RestAdapter, which builds a working object from
 * these annotations. Every method returns void and takes a Callback last, so Retrofit runs the
 * request off the calling thread and later hands the parsed reply or an error to that callback.
 * Most calls POST one request object as the body, but the two notification list calls use GET with
 * query values instead. Each path starts with a slash and is appended to the adapter's endpoint.
 * The callback's type parameter names the class the reply is parsed into.
 */
package com.welrilia.suncoast_wholesale.api;

import com.welrilia.suncoast_wholesale.model.AddCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.AddCustomerCommentResponse;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSalesRepCommentResponse;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdateFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateRecCartResponse;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
import com.welrilia.suncoast_wholesale.model.BarcodeResult;
import com.welrilia.suncoast_wholesale.model.BarcodeScanInputParam;
import com.welrilia.suncoast_wholesale.model.ChangeForgotPasswordParam;
import com.welrilia.suncoast_wholesale.model.ChangeForgotPasswordResponse;
import com.welrilia.suncoast_wholesale.model.DeleteCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.DeleteCustomerCommentResponse;
import com.welrilia.suncoast_wholesale.model.DeleteFavListParam;
import com.welrilia.suncoast_wholesale.model.DeleteFavoriteListResponse;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryResponse;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderParam;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderResponse;
import com.welrilia.suncoast_wholesale.model.FilterResponse;
import com.welrilia.suncoast_wholesale.model.ForgotPasswordParam;
import com.welrilia.suncoast_wholesale.model.ForgotPasswordResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerCommentResponse;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.GetWareHouseItemAvailParam;
import com.welrilia.suncoast_wholesale.model.GetWareHouseItemAvailResponse;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.ProductCategoriesReponse;
import com.welrilia.suncoast_wholesale.model.ProductCategoryParam;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.ReorderResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepAddCommentsParam;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryResponse;
import com.welrilia.suncoast_wholesale.model.SendSpecialProductRequestParam;
import com.welrilia.suncoast_wholesale.model.SendSpecialProductRequestResponse;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderResponse;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The wholesale web service: one call per request that the interactors send.
 */
public interface ApiEndpointInterface {
    /**
     * BarcodeResult does not extend BaseResponse and keeps its response code as an int, not a
     * String, so code that checks this reply cannot reuse the String code checks made on the other
     * replies.
     */
    @POST("/BarcodeScan")
    void barcodeScan(@Body BarcodeScanInputParam param, Callback<BarcodeResult> callback);

    @POST("/GetCategories")
    void getCategories(@Body ProductCategoryParam param, Callback<ProductCategoriesReponse> callback);

    /**
     * Takes the same request type as getCartCount below but uses a different path and reply class,
     * so rep screens and customer screens must call the matching method.
     */
    @POST("/GetCartCountRep")
    void getCartCountRep(@Body GetCartCountParam param, Callback<SalesRepGetCartCountResponse> callback);

    @POST("/GetCartCount")
    void getCartCount(@Body GetCartCountParam param, Callback<GetCartCountResponse> callback);

    @POST("/ResetPassword")
    void resetPassword(@Body ChangeForgotPasswordParam param, Callback<ChangeForgotPasswordResponse> callback);

    @POST("/ForgotPassword")
    void forgotPassword(@Body ForgotPasswordParam param, Callback<ForgotPasswordResponse> callback);

    /**
     * The body is AddUpdatePantryListParam, the same type that the favourite list and product list
     * interactors accept for their addUpdateFavourite calls.
     */
    @POST("/AddUpdateFavouriteList")
    void addUpdateFavouriteList(@Body AddUpdatePantryListParam param, Callback<AddUpdateFavouriteListResponse> callback);

    @POST("/GetFavouriteList")
    void getFavouriteList(@Body GetFavouriteListParam param, Callback<GetFavouriteListResponse> callback);

    /**
     * The Java name is spelled deleteFavoriteList while the path says DeleteFavouriteList, so
     * searches for callers must use the Java spelling.
     */
    @POST("/DeleteFavouriteList")
    void deleteFavoriteList(@Body DeleteFavListParam param, Callback<DeleteFavoriteListResponse> callback);

    @POST("/GetCustomerComment")
    void getCustomerComment(@Body GetCustomerCommentParam param, Callback<GetCustomerCommentResponse> callback);

    @POST("/AddCustomerComment")
    void addCustomerComment(@Body AddCustomerCommentParam param, Callback<AddCustomerCommentResponse> callback);

    @POST("/DeleteCustomerComment")
    void deleteCustomerComment(@Body DeleteCustomerCommentParam param, Callback<DeleteCustomerCommentResponse> callback);

    /**
     * Overloaded by the method below, and Java picks between them by the body's type: a
     * GetProductListParam goes to /GetProducts and a GetDefaultPantryListModel goes to
     * /GetDefaultPantryList, yet both replies parse into GetProductListResponse.
     */
    @POST("/GetProducts")
    void getProducts(@Body GetProductListParam param, Callback<GetProductListResponse> callback);

    @POST("/GetDefaultPantryList")
    void getProducts(@Body GetDefaultPantryListModel param, Callback<GetProductListResponse> callback);

    /**
     * Takes the same request type as getProducts, so one GetProductListParam object can be sent to
     * either path.
     */
    @POST("/GetFilters")
    void getFilters(@Body GetProductListParam param, Callback<FilterResponse> callback);

    /**
     * The reply class comes from the view package rather than model, unlike the other replies
     * here.
     */
    @POST("/AddToCart")
    void addToCart(@Body AddProductToCartParam param, Callback<AddProducttoCartResponse> callback);

    @POST("/AddProductToFavList")
    void addProductToFavList(@Body AddProductToFavParam param, Callback<AllProductToFavResponse> callback);

    @POST("/SetPantryItemsSortOrder")
    void setPantryItemsSortOrder(@Body SetPantryItemsSortOrderParams param, Callback<SetPantryItemsSortOrderResponse> callback);

    @POST("/DeleteSavedOrder")
    void deleteSavedOrder(@Body DeleteSavedOrderParam param, Callback<DeleteSavedOrderResponse> callback);

    @POST("/SendItemEnquiry")
    void sendItemEnquiry(@Body SendItemEnquiryParam param, Callback<SendItemEnquiryResponse> callback);

    @POST("/ReOrder")
    void reOrder(@Body ReorderParam param, Callback<ReorderResponse> callback);

    @POST("/DeleteItemFromPantry")
    void deleteItemFromPantry(@Body DeleteItemFromPantryParam param, Callback<DeleteItemFromPantryResponse> callback);

    @POST("/AddUpdateRecurringCartItems")
    void addUpdateRecCartItems(@Body AddUpdateItemRecurringOrderParam param, Callback<AddUpdateRecCartResponse> callback);

    /**
     * Uses GET with three query values instead of a body, and Retrofit writes each int in decimal,
     * so customer 15, page 2 and size 20 become ?customerID=15&pageIndex=2&pageSize=20 after the
     * path.
     */
    @GET("/GetNotificationList")
    void getNotificationList(@Query("customerID") int customerID, @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize, Callback<NotifyResponse> callback);

    /**
     * The query shape and reply type are the same as in getNotificationList, and only the path
     * differs.
     */
    @GET("/GetLinkNotificationList")
    void getLinkNotificationList(@Query("customerID") int customerID, @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize, Callback<NotifyResponse> callback);

    /**
     * The read, link read and delete calls all post the same NotifyParam and share NotifyResponse
     * with both list calls, so one reply class serves all five notification calls.
     */
    @POST("/ReadNotification")
    void readNotification(@Body NotifyParam param, Callback<NotifyResponse> callback);

    @POST("/ReadLinkNotification")
    void readLinkNotification(@Body NotifyParam param, Callback<NotifyResponse> callback);

    @POST("/DeleteNotification")
    void deleteNotification(@Body NotifyParam param, Callback<NotifyResponse> callback);

    /**
     * The Java name is spelled getOrderDeatil while the path is GetOrderDetail; use the Java
     * spelling when tracing callers.
     */
    @POST("/GetOrderDetail")
    void getOrderDeatil(@Body GetOrderDetailParam param, Callback<GetOrderDetailResponse> callback);

    @POST("/GetOrderHistory")
    void getOrderHistory(@Body GetOrderHistoryParam param, Callback<GetOrderHistoryResponse> callback);

    /**
     * Shares its request and reply types with getOrderHistory and differs only in path, so the
     * choice of method alone decides which server call runs.
     */
    @POST("/GetOrderHistoryRep")
    void getOrderHistoryRep(@Body GetOrderHistoryParam param, Callback<GetOrderHistoryResponse> callback);

    @POST("/GetProductDetail")
    void getProductDetail(@Body GetProductDetailParam param, Callback<GetProductDetailResponse> callback);

    /**
     * Four interactors declare an addSpecialPrice that takes this same AddSpecialPriceParam, so
     * any change to that class affects all of them.
     */
    @POST("/AddSpecialPrice")
    void addSpecialPrice(@Body AddSpecialPriceParam param, Callback<AddSpecialPriceResponse> callback);

    @POST("/SendSpecialProductRequest")
    void sendSpecialProdRequest(@Body SendSpecialProductRequestParam param, Callback<SendSpecialProductRequestResponse> callback);

    @POST("/GetWarehouseItemAvailability")
    void getwareHouseItemAvail(@Body GetWareHouseItemAvailParam param, Callback<GetWareHouseItemAvailResponse> callback);

    @POST("/GetTempCartItems")
    void getTempCartItems(@Body GetTempCartItemsParam param, Callback<GetTempCartItemsResponse> callback);

    @POST("/GetRepCustomerAddresses")
    void getRepCustomerAddresses(@Body GetCustomerAddressRepParam param, Callback<GetCustomerAddressRepResponse> callback);

    /**
     * This is the only call whose body is an array. Every SalesRepAddCommentsParam in it goes in
     * one request, and the single reply carries one result that holds a comment ID and an unload
     * comment ID.
     */
    @POST("/AddCommentsRep")
    void addCommentsRep(@Body SalesRepAddCommentsParam[] param, Callback<AddSalesRepCommentResponse> callback);
}
