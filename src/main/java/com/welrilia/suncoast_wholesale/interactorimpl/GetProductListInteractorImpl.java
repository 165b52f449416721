/*
 * Connects the product-list and favourite-list presenters to the REST API through Retrofit 1
 * asynchronous callbacks. Each public method builds an anonymous Callback, creates an
 * ApiEndpointInterface proxy from RetroUtils.getHostAdapter with the caller's activity and one
 * fixed base address, and passes its request object and that callback to a single endpoint. The
 * method returns at once, and the outcome arrives later in success or failure. Success handlers
 * check the decoded response (a result list, a message text or a responseCode string) and choose
 * which listener method to call. Failure handlers share one shape: if there is an HTTP response,
 * its body is tried as a SessionTimeOutError and the logout popup is shown when it decodes; in
 * most methods every other failure reports the localized server_error text to the listener.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.GetProductListInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateRecCartResponse;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryResponse;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderParam;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderResponse;
import com.welrilia.suncoast_wholesale.model.FilterResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.ReorderResponse;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderResponse;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Has no fields, so nothing is shared between requests; each call's data lives only in the final
 * parameters captured by its own anonymous callback.
 */
public class GetProductListInteractorImpl implements GetProductListInteractor {
    /**
     * Fetches products matching the given search parameters. scanWithBarCodeVal is never sent to
     * the server; it is handed back unchanged through onSuccess, so the presenter gets the same
     * flag it passed in.
     */
    @Override
    public void getProducts(final Activity activity, GetProductListParam getProductListParam, final ProductListPresenter.OnComplete onComplete,
                            final boolean scanWithBarCodeVal) {



        Callback<GetProductListResponse> cb = new Callback<GetProductListResponse>() {

            // Gets the body already decoded into GetProductListResponse; nothing here reads the
            // raw Response.
            @Override
            public void success(GetProductListResponse getProductListResponse, Response response) {
                // Success needs a result, a product list and at least one product. A missing
                // result, a missing list or an empty list all go to onFail with the server's
                // message. For example, a search that returns a result with zero products reaches
                // the presenter as a failure, not as an empty list.
                if (getProductListResponse.getResult() != null && getProductListResponse.getResult().getProducts() != null && getProductListResponse.getResult().getProducts().size() > 0) {
                    onComplete.onSuccess(getProductListResponse, scanWithBarCodeVal);
                } else
                    onComplete.onFail(getProductListResponse.getMessage());

            }

            @Override
            public void failure(RetrofitError error) {

                // A failure with an HTTP response is treated as an expired session. The popup is
                // shown only if the body can be read as SessionTimeOutError. If reading it throws,
                // the error is logged and onFail gets server_error.
                if (error.getResponse() != null)
                {
                    try
                    {
                        // The decoded object is discarded, so this call only tests the body.
                        // Reaching the next line means the body parsed as SessionTimeOutError and
                        // the popup is shown; no listener method is called on that path.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // A body that does not decode as SessionTimeOutError lands here, so the
                        // user sees the generic error text and stays logged in.
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                }
                else if (error.getResponse() != null) {

                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }





                } else {
                    // A RetrofitError with no response comes from a request that never got an HTTP
                    // reply, such as a lost connection, so only the generic server_error text can
                    // be reported.
                    onComplete.onFail(activity.getString(R.string.server_error));

                }


            }
        };
        // The proxy is created fresh for each request. Because the endpoint method takes a
        // Callback as its last argument, Retrofit 1 runs it asynchronously, and getProducts
        // returns before either handler runs.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.getProducts(getProductListParam, cb);


    }

    /**
     * Loads the filter options for the signed-in customer. The caller supplies no request data;
     * the body is built here from stored preferences.
     */
    @Override
    public void getFilter(final Activity activity, final ProductListPresenter.OnComplete onComplete) {
        // GetProductListParam is reused as the filter request body, and only its customer id is
        // set.
        final GetProductListParam filterParam = new GetProductListParam();
        // The id is read from preferences with a default of 0. If no customer id was stored, 0 is
        // still sent, and the outcome depends on how the server answers that id.
        filterParam.setListCustomerId(PreferenceHandler.readInteger(activity,PreferenceHandler.CUSTOMER_ID,0));
        Callback<FilterResponse> cb = new Callback<FilterResponse>() {
            @Override
            public void success(FilterResponse filterResponse, Response response) {

                // Any non-empty filter list is passed straight to onFilterSuccess. A null or empty
                // result calls onFilterFail, which carries no message, unlike the product calls
                // that pass the server text.
                if (filterResponse.getResult() != null && filterResponse.getResult().size() > 0)
                    onComplete.onFilterSuccess(filterResponse.getResult());
                else onComplete.onFilterFail();

            }

            // A failure without a response ends in onFilterFail, as does a body that won't read.
            // A failure with a response is handled as a session time-out, like every other
            // method here.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // This branch uses onFilterFail, not onFail, so the presenter gets the
                        // same filter-specific signal as for an empty filter result.
                        onComplete.onFilterFail();
                    }

                }else
                    if (error.getResponse() != null) {

                        try
                        {
                            error.getBodyAs(SessionTimeOutError.class);
                            DialogUtils.showLogoutPopup(activity);


                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }



                onComplete.onFilterFail();

            }else
                        onComplete.onFilterFail();

            }
        };

        // The request is sent with the customer-only body built above; no presenter-supplied
        // object is involved.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);

        apiService.getFilters(filterParam, cb);
    }

    /**
     * Overload that loads the products of a default pantry list. The barcode flag is fixed to
     * false when results are passed on.
     */
    @Override
    public void getProducts(final Activity activity, final GetDefaultPantryListModel getDefaultPantryListModel, final ProductListPresenter.OnComplete onComplete) {
        Callback<GetProductListResponse> cb = new Callback<GetProductListResponse>() {

            @Override
            public void success(GetProductListResponse getProductListResponse, Response response) {
                // Uses the same non-empty test as the search overload, but an empty or missing
                // list calls noProduct instead of onFail. An empty pantry therefore reaches the
                // presenter as its own case, separate from errors.
                if (getProductListResponse.getResult() != null && getProductListResponse.getResult().getProducts() != null && getProductListResponse.getResult().getProducts().size() > 0) {
                    onComplete.onSuccess(getProductListResponse, false);
                } else onComplete.noProduct();

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // Only an unreadable error body reaches onFail here. A body that decodes
                        // as a time-out shows the popup and leaves the listener uncalled.
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                }
                else onComplete.onFail(activity.getString(R.string.server_error));

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        // Java overload resolution picks the getProducts endpoint that takes a
        // GetDefaultPantryListModel, so this call and the search request are sent to whatever
        // separate routes ApiEndpointInterface declares for each.
        apiService.getProducts(getDefaultPantryListModel, cb);

    }


    /**
     * Success is signalled only for a message containing "Success". Any other message goes to
     * onFail.
     */
    @Override
    public void addProductToCart(final Activity activity, AddProductToCartParam addProductToCartParam,
                                 final ProductListPresenter.OnComplete onComplete) {
        // The callback is typed to AddProducttoCartResponse, and the endpoint's decoded body must
        // match it.
        Callback<AddProducttoCartResponse> cb = new Callback<AddProducttoCartResponse>() {

            @Override
            public void success(AddProducttoCartResponse addProducttoCartResponse, Response response) {
                // contains is case-sensitive and matches anywhere in the text. "Success" or
                // "Successfully added" both count as added, while "success" or "Added" go to
                // onFail with that message.
                if (addProducttoCartResponse.getMessage().contains("Success")) {
                    onComplete.onSuccessfullyAdded();
                } else onComplete.onFail(addProducttoCartResponse.getMessage());


            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                }
                else onComplete.onFail(activity.getString(R.string.server_error));

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.addToCart(addProductToCartParam, cb);
    }

    /**
     * Adds a product to a favourite (pantry) list and reports one of three outcomes based on the
     * response code.
     */
    @Override
    public void addProductToFavList(final Activity activity, AddProductToFavParam addProductToFavParam,
                                    final ProductListPresenter.OnComplete onComplete) {
        Callback<AllProductToFavResponse> cb = new Callback<AllProductToFavResponse>() {
            @Override
            public void success(AllProductToFavResponse addProductToFavResponse, Response response) {

                // responseCode is a string tested in order with contains. A code containing "200"
                // calls productAddedFavSuccesfully. Otherwise, one containing "201" calls
                // noPantryExist with an empty string, not the server message. Any other code
                // passes the message to onAddProductFail.
                if (addProductToFavResponse.getResponseCode().contains("200")) {
                    onComplete.productAddedFavSuccesfully();
                } else if (addProductToFavResponse.getResponseCode().contains("201")) {
                    onComplete.noPantryExist("");
                } else onComplete.onAddProductFail(addProductToFavResponse.getMessage());


            }

            // Transport and session failures go to the general onFail, not onAddProductFail, so
            // they reach the presenter by a different path than a server-side rejection.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                }
                else onComplete.onFail(activity.getString(R.string.server_error));

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.addProductToFavList(addProductToFavParam, cb);
    }

    /**
     * Fetches the customer's favourite lists. productID is never sent; it is returned unchanged
     * with the lists, so the presenter gets back the product it asked about.
     */
    @Override
    public void getAllLists(final Activity activity, GetFavouriteListParam getFavouriteListParam, final ProductListPresenter.OnComplete onComplete, final Integer productID) {
        Callback<GetFavouriteListResponse> cb = new Callback<GetFavouriteListResponse>() {
            @Override
            public void success(GetFavouriteListResponse getFavouriteListResponse, Response response) {


                // A non-empty result list goes to onSuccessfullyGetList together with productID. A
                // null or empty list calls onSuccessfullyGetListFail with the server message, so
                // having no lists is reported separately from transport errors.
                if (getFavouriteListResponse.getResult() != null && getFavouriteListResponse.getResult().size() > 0) {
                    onComplete.onSuccessfullyGetList(getFavouriteListResponse.getResult(), productID);
                } else onComplete.onSuccessfullyGetListFail(getFavouriteListResponse.getMessage());


            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                }else if (error.getResponse() != null) {

                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));

                }

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.getFavouriteList(getFavouriteListParam, cb);

    }

    /**
     * Creates or updates a favourite list from AddUpdatePantryListParam and reports the outcome
     * through one of three listener methods.
     */
    @Override
    public void addUpdateFavourite(final Activity activity, AddUpdatePantryListParam addUpdatePantryListParam, final ProductListPresenter.OnComplete onComplete) {
        Callback<AddUpdateFavouriteListResponse> cb = new Callback<AddUpdateFavouriteListResponse>() {
            @Override
            public void success(AddUpdateFavouriteListResponse addUpdateFavouriteListResponse, Response response) {
                // The codes are checked in order. "200" calls onPantryCopySuccessfully, "202"
                // passes the server message to onFailMessage, and any other code passes it to
                // onFail. A presenter can therefore handle a 202 message differently from a plain
                // failure.
                if (addUpdateFavouriteListResponse.getResponseCode().contains("200")) {
                    onComplete.onPantryCopySuccessfully();
                } else if (addUpdateFavouriteListResponse.getResponseCode().contains("202"))
                {
                    onComplete.onFailMessage(addUpdateFavouriteListResponse.getMessage());
                }

                else onComplete.onFail(addUpdateFavouriteListResponse.getMessage());

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                }else if (error.getResponse() != null) {

                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));

                }

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        // Uses the addUpdateFavouriteList endpoint with the caller's parameter object as the body.
        apiService.addUpdateFavouriteList(addUpdatePantryListParam, cb);

    }

    /**
     * Reports only a successful count. A failed request or an incomplete response never calls the
     * listener, so callers must not wait for a reply.
     */
    @Override
    public void getCartCount(final Activity activity, GetCartCountParam getCartCountParam, final ProductListPresenter.OnCartCountCompleted onCartCountCompleted) {
        Callback<GetCartCountResponse> cb = new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // Reporting needs a non-null response, result and cart total. The value passed on
                // is the result's count field, not the total that was checked.
                if(getCartCountResponse != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult().getCartTotal() != null){
                    onCartCountCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());

                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        // This path shows the logout popup for a session time-out, even though the
                        // count listener itself is never called on failure.
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        // Apart from the stack trace, an unreadable error body has no visible
                        // effect here.
                        e.printStackTrace();
                    }

                }else
                if (error.getResponse() != null) {

                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.getCartCount(getCartCountParam, cb);


    }


    /**
     * Saves a new item order for a pantry list. This listener has its own success and fail
     * methods, separate from OnComplete.
     */
    @Override
    public void setPantryItemsSortOrder(final Activity activity, SetPantryItemsSortOrderParams setPantryItemsSortOrderParams, final ProductListPresenter.OnSetPantryItemsSortOrder onSetPantryItemsSortOrder) {
        Callback<SetPantryItemsSortOrderResponse> cb = new Callback<SetPantryItemsSortOrderResponse>() {

            @Override
            public void success(SetPantryItemsSortOrderResponse setPantryListResponse, Response response) {


                // Both outcomes pass the server message on. A code containing "200" calls
                // onPantrySortingSuccess, and any other code calls onPantrySortingFail.
                if (setPantryListResponse.getResponseCode().contains("200")) {

                    onSetPantryItemsSortOrder.onPantrySortingSuccess(setPantryListResponse.getMessage());

                } else onSetPantryItemsSortOrder.onPantrySortingFail(setPantryListResponse.getMessage());


            }

            @Override
            public void failure(RetrofitError error) {

                // Failures reuse onPantrySortingFail with the server_error text, so a rejected
                // sort and a transport failure reach the presenter through the same method.
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onSetPantryItemsSortOrder.onPantrySortingFail(activity.getString(R.string.server_error));
                    }

                } else {
                    onSetPantryItemsSortOrder.onPantrySortingFail(activity.getString(R.string.server_error));

                }


            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.setPantryItemsSortOrder(setPantryItemsSortOrderParams, cb);
    }

    /**
     * Deleting a saved order reports the server's message. A failure without a response reports
     * server_error to onDeleteSavedOrderFail.
     */
    @Override
    public void deleteSavedOrder(final Activity activity, DeleteSavedOrderParam deleteSavedOrderParam, final ProductListPresenter.OnDeleteSavedOrderCompleted onDeleteSavedOrderCompleted) {
        Callback<DeleteSavedOrderResponse> cb = new Callback<DeleteSavedOrderResponse>() {
            @Override
            public void success(DeleteSavedOrderResponse deleteSavedOrderResponse, Response response) {
                // Any responseCode containing "200" counts as deleted. The server message is
                // passed on in both outcomes, not replaced with local text.
                if(deleteSavedOrderResponse.getResponseCode().contains("200")){
                    onDeleteSavedOrderCompleted.onDeleteSavedOrderSuccess(deleteSavedOrderResponse.getMessage());

                }else {
                    onDeleteSavedOrderCompleted.onDeleteSavedOrderFail(deleteSavedOrderResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onDeleteSavedOrderCompleted.onDeleteSavedOrderFail(activity.getString(R.string.server_error));
                    }

                } else {
                    onDeleteSavedOrderCompleted.onDeleteSavedOrderFail(activity.getString(R.string.server_error));
                }

            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        // Takes only the DeleteSavedOrderParam; no local state changes here.
        apiService.deleteSavedOrder(deleteSavedOrderParam, cb);

    }

    /**
     * Same callback pattern as deleteSavedOrder. A network failure with no response reports
     * server_error to onSendEnquiryFail.
     */
    @Override
    public void sendItemEnquiy(final Activity activity, SendItemEnquiryParam sendItemEnquiryParam, final ProductListPresenter.OnSendEnquiryCompleted onSendEnquiryCompleted) {
        Callback<SendItemEnquiryResponse> cb = new Callback<SendItemEnquiryResponse>() {
            @Override
            public void success(SendItemEnquiryResponse sendItemEnquiryResponse, Response response) {
                // Only responseCode decides the outcome, and the message is passed through
                // unchanged either way. A code of "200" calls onSendEnquirySuccess; "400" calls
                // onSendEnquiryFail with the server's message.
                if(sendItemEnquiryResponse.getResponseCode().contains("200")){
                    onSendEnquiryCompleted.onSendEnquirySuccess(sendItemEnquiryResponse.getMessage());
                }else {
                    onSendEnquiryCompleted.onSendEnquiryFail(sendItemEnquiryResponse.getMessage());

                }


            }

            @Override
            public void failure(RetrofitError error) {


                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onSendEnquiryCompleted.onSendEnquiryFail(activity.getString(R.string.server_error));
                    }

                } else {
                    onSendEnquiryCompleted.onSendEnquiryFail(activity.getString(R.string.server_error));
                }
            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.sendItemEnquiry(sendItemEnquiryParam,cb);

    }

    /**
     * Sends a saved order back for amendment through the reOrder endpoint, using the ReorderParam
     * as the body.
     */
    @Override
    public void amendSavedOrder(final Activity activity, ReorderParam reorderParam, final ProductListPresenter.OnAmendSavedOrderSuccessfully onAmendSavedOrderSuccessfully) {
        Callback<ReorderResponse> cb = new Callback<ReorderResponse>() {
            @Override
            public void success(ReorderResponse reorderResponse, Response response) {
                // Success requires the message to equal "Success" exactly, a stricter test than
                // addProductToCart's contains check. "Success." or "success" go to
                // onAmendSavedOrderFail. Because equals is called on the literal, a null message
                // also counts as failure instead of throwing.
                if("Success".equals(reorderResponse.getMessage())){
                    onAmendSavedOrderSuccessfully.onAmendSavedOrderSuccessfully();

                }else {

                    onAmendSavedOrderSuccessfully.onAmendSavedOrderFail(reorderResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // An unreadable error body and a missing response both end in
                        // onAmendSavedOrderFail with server_error, the same method that takes
                        // server rejections.
                        onAmendSavedOrderSuccessfully.onAmendSavedOrderFail(activity.getString(R.string.server_error));
                    }

                }else
                onAmendSavedOrderSuccessfully.onAmendSavedOrderFail(activity.getString(R.string.server_error));



            }
        };
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.reOrder(reorderParam, cb);

    }

    /**
     * The parameter named context is the calling Activity. It is used both to build the proxy and
     * to show the popup or look up the error string.
     */
    @Override
    public void deleteItemFromFavPantry(final Activity context, DeleteItemFromPantryParam deleteItemFromPantryParam, final ProductListPresenter.OnComplete onComplete, final int adapterPosition) {
        Callback<DeleteItemFromPantryResponse> cb = new Callback<DeleteItemFromPantryResponse>() {
            @Override
            public void success(DeleteItemFromPantryResponse deleteItemFromPantryResponse, Response response) {
                // Unlike the contains tests elsewhere, the code must equal "200" exactly, so "200
                // " or "2000" go to onFail. adapterPosition is never sent to the server; only
                // onDeleteItemFromFavPantry receives it back.
                if(deleteItemFromPantryResponse.getResponseCode().equals("200")) {
                    onComplete.onDeleteItemFromFavPantry(adapterPosition);
                } else
                    onComplete.onFail(deleteItemFromPantryResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(context);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        onComplete.onFail(context.getString(R.string.server_error));
                    }

                } else
                    onComplete.onFail(context.getString(R.string.server_error));
            }
        };

        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(context,"https://orders.example/api/").create(ApiEndpointInterface.class);
        // Uses the deleteItemFromPantry endpoint, the same one unFavoriteItem calls.
        apiService.deleteItemFromPantry(deleteItemFromPantryParam, cb);
    }

    /**
     * On success the presenter gets the fixed text "Cart Updated", not the server's message. A
     * failure without a response reports server_error to onAddUpdateFail.
     */
    @Override
    public void addupdateItemRecurringOrder(final Activity activity, AddUpdateItemRecurringOrderParam addUpdateItemRecurringOrderParam, final ProductListPresenter.OnAddUpdateRecurringCartListItems onAddUpdateRecurringCartListItems) {

        Callback<AddUpdateRecCartResponse> cb = new Callback<AddUpdateRecCartResponse>() {
            @Override
            public void success(AddUpdateRecCartResponse addUpdateRecCartResponse, Response response) {
                if (addUpdateRecCartResponse.getResponseCode().contains("200")) {
                    onAddUpdateRecurringCartListItems.onAddUpdateSuccesfully("Cart Updated");
                }else{
                    // On rejection the server's message is passed through, unlike the fixed text
                    // sent on success.
                    onAddUpdateRecurringCartListItems.onAddUpdateFail(addUpdateRecCartResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // Both failure paths that reach the listener use onAddUpdateFail, the
                        // method that also takes server-side rejections.
                        onAddUpdateRecurringCartListItems.onAddUpdateFail(activity.getString(R.string.server_error));
                    }

                } else {
                    onAddUpdateRecurringCartListItems.onAddUpdateFail(activity.getString(R.string.server_error));
                }

            }
        };

        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity,"https://orders.example/api/").create(ApiEndpointInterface.class);
        // Sends the recurring-order item change to addUpdateRecCartItems. The callback alone
        // decides what the listener is told.
        apiService.addUpdateRecCartItems(addUpdateItemRecurringOrderParam, cb);

    }

    /**
     * Sends the same request to the same endpoint as deleteItemFromFavPantry, but reports to a
     * FavouriteListPresentor listener. The context is a FragmentActivity, which is an Activity
     * subclass, so it can be used for the proxy, the popup and the string lookup.
     */
    @Override
    public void unFavoriteItem(final FragmentActivity context, DeleteItemFromPantryParam deleteItemFromPantryParam, final FavouriteListPresentor.onUnFavorite onUnFavorite, final int position) {
        Callback<DeleteItemFromPantryResponse> cb = new Callback<DeleteItemFromPantryResponse>() {
            @Override
            public void success(DeleteItemFromPantryResponse deleteItemFromPantryResponse, Response response) {
                // Requires an exact "200" like deleteItemFromFavPantry. The position is not sent
                // and is only returned to onUnFavoriteSuccess; any other code passes the server
                // message to onUnFavoriteFailure.
                if(deleteItemFromPantryResponse.getResponseCode().equals("200")) {
                    onUnFavorite.onUnFavoriteSuccess(position);
                } else
                    onUnFavorite.onUnFavoriteFailure(deleteItemFromPantryResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null)
                {
                    try
                    {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(context);


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // A decoding failure and a missing response both use onUnFavoriteFailure
                        // with server_error, so this listener gets every failure through a single
                        // method.
                        onUnFavorite.onUnFavoriteFailure(context.getString(R.string.server_error));
                    }

                } else
                    onUnFavorite.onUnFavoriteFailure(context.getString(R.string.server_error));
            }
        };

        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(context,"https://orders.example/api/").create(ApiEndpointInterface.class);
        apiService.deleteItemFromPantry(deleteItemFromPantryParam, cb);
    }

}
