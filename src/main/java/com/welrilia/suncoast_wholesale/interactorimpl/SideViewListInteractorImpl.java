/*
 * Forwards requests from a presenter to the remote service and turns each reply into one of that
 * presenter's callbacks. Each method calls RetroUtils.getHostAdapter and create again for every
 * request, because the class holds no fields. It then hands Retrofit an anonymous Callback that
 * keeps the Activity for string lookup and the logout popup. Replies that carry a list count as
 * success only when the list is present and non-empty; replies that carry a status test the
 * response code for "200". Every failure handler runs the same session check, and the cart-count
 * reply also writes the cart ID to the preference store.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;
import android.util.Log;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SideViewListInteractor;
import com.welrilia.suncoast_wholesale.model.AddSalesRepCommentResponse;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderParam;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.GetWareHouseItemAvailParam;
import com.welrilia.suncoast_wholesale.model.GetWareHouseItemAvailResponse;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepAddCommentsParam;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SideViewListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Every method here makes one call to the service host and reports the outcome to the presenter
 * callback it is given. In every failure handler but the cart count's, an error with no response
 * (such as a network failure) reports server_error to that callback.
 */
public class SideViewListInteractorImpl implements SideViewListInteractor {
    /**
     * Fetches warehouse availability for the items described by param. The presenter gets either
     * the warehouse list or a message, but gets no callback when the logout popup is shown.
     */
    @Override
    public void getWareHouseProductList(final Activity activity, GetWareHouseItemAvailParam param, final SideViewListPresentor.onCompleted onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                getwareHouseItemAvail(param, new Callback<GetWareHouseItemAvailResponse>() {
                    @Override
                    public void success(GetWareHouseItemAvailResponse getWareHouseItemAvailResponse, Response response) {
                        // An empty warehouse list is handled like a missing one: the presenter
                        // gets the server's message through onFailMaessage instead of an empty
                        // list, so onSuccessfully only ever receives at least one warehouse.
                        if (getWareHouseItemAvailResponse.getResult() != null && getWareHouseItemAvailResponse.getResult().getWarehouses() != null
                                && getWareHouseItemAvailResponse.getResult().getWarehouses().size() > 0) {
                            onCompleted.onSuccessfully(getWareHouseItemAvailResponse.getResult().getWarehouses());
                        } else {
                            onCompleted.onFailMaessage(getWareHouseItemAvailResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure that carries a response goes through the session check. Once
                        // the popup is shown, the presenter is never called, so it gets neither
                        // success nor failure for this request.
                        if (error.getResponse() != null) {
                            try {
                                // The logout popup appears only if the error body converts to
                                // SessionTimeOutError, and then for any HTTP status, not just a
                                // timeout. If the conversion throws, the stack trace is printed
                                // and onFailMaessage gets server_error.
                                error.getBodyAs(SessionTimeOutError.class);
                                // The converted object is discarded; only whether getBodyAs throws
                                // decides between the popup and the error message.
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCompleted.onFailMaessage(activity.getString(R.string.server_error));
                            }
                        } else {
                            onCompleted.onFailMaessage(activity.getString(R.string.server_error));
                        }


                    }
                });
    }

    /**
     * Fetches the temporary cart and reports its items together with the cart total, both read
     * from the same result object.
     */
    @Override
    public void getTempCartItems(final Activity activity, GetTempCartItemsParam param, final SideViewListPresentor.OnGetCartListItems onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                getTempCartItems(param, new Callback<GetTempCartItemsResponse>() {
                    @Override
                    public void success(GetTempCartItemsResponse getTempCartItemsResponse, Response response) {

                        // An empty cart goes to onFail with the server's message, not to
                        // onSuccesfully with zero items, so the empty-cart case arrives through
                        // the same callback as errors.
                        if (getTempCartItemsResponse.getResult() != null && getTempCartItemsResponse.getResult().getCartItems() != null
                                && getTempCartItemsResponse.getResult().getCartItems().size() > 0) {
                            onCompleted.onSuccesfully(getTempCartItemsResponse.getResult().getCartItems()
                                    , getTempCartItemsResponse.getResult().getCartTotal());
                        } else {
                            onCompleted.onFail(getTempCartItemsResponse.getMessage());
                        }


                    }

                    @Override
                    public void failure(RetrofitError error) {

                        // Same session check as in getWareHouseProductList; the popup path sends
                        // nothing to the presenter.
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCompleted.onFail(activity.getString(R.string.server_error));
                            }
                        } else {
                            // Only this handler logs the no-response error, under the tag "error",
                            // before reporting server_error.
                            Log.e("error", error.toString());
                            onCompleted.onFail(activity.getString(R.string.server_error));
                        }

                    }
                });
    }

    /**
     * Loads the customer addresses. A missing or empty list and any failure that does not show the
     * popup all arrive through onGetNoAddress, so that one callback covers both "no addresses" and
     * errors.
     */
    @Override
    public void getAddress(final Activity activity, GetCustomerAddressRepParam param, final SideViewListPresentor.OnAddressCompleted onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                getRepCustomerAddresses(param, new Callback<GetCustomerAddressRepResponse>() {
                    @Override
                    public void success(GetCustomerAddressRepResponse getCustomerAddressRepResponse, Response response) {
                        // Here the result is the list itself, so only its null check and its size
                        // are tested.
                        if (getCustomerAddressRepResponse.getResult() != null && getCustomerAddressRepResponse.getResult().size() > 0) {
                            onCompleted.onGetAddressSuccessfully(getCustomerAddressRepResponse.getResult());

                        } else {
                            onCompleted.onGetNoAddress(getCustomerAddressRepResponse.getMessage());
                        }


                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCompleted.onGetNoAddress(activity.getString(R.string.server_error));
                            }
                        } else {
                            onCompleted.onGetNoAddress(activity.getString(R.string.server_error));
                        }


                    }
                });
    }

    /**
     * Sends the whole array of comment parameters in one request. On success the presenter
     * receives a success text and the comment ID and unload comment ID from the result.
     */
    @Override
    public void addCustomerComment(final Activity activity, SalesRepAddCommentsParam[] param, final SideViewListPresentor.OnAddCommentCompleted onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                addCommentsRep(param, new Callback<AddSalesRepCommentResponse>() {
                    @Override
                    public void success(AddSalesRepCommentResponse addCommentsResponse, Response response) {
                        // contains accepts any code with "200" in it: "200" passes, and so would
                        // "2001". addSpecialPrice and sendSplProdReq instead require the exact
                        // string.
                        if (addCommentsResponse.getResponseCode().contains("200")) {
                            // The success text comes from the app's strings, not from the server;
                            // the server's message is used only on the fail path.
                            onCompleted.onAddCommentSuccessfully(activity.getString(R.string.comment_added_sucessfully)
                                    , addCommentsResponse.getResult().getCommentID()
                                    , addCommentsResponse.getResult().getUnloadCommentID());
                        } else {
                            onCompleted.onAddCommentFail(addCommentsResponse.getMessage());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCompleted.onAddCommentFail(activity.getString(R.string.server_error));
                            }
                        } else {
                            onCompleted.onAddCommentFail(activity.getString(R.string.server_error));
                        }


                    }
                });
    }

    /**
     * Deletes a saved order. Both outcomes pass the server's own message, so the text shown on
     * success also comes from the service.
     */
    @Override
    public void deleteSavedOrder(final Activity activity, DeleteSavedOrderParam param, final SideViewListPresentor.OnDeleteSavedOrderCompleted onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                deleteSavedOrder(param, new Callback<DeleteSavedOrderResponse>() {
                    @Override
                    public void success(DeleteSavedOrderResponse deleteSavedOrderResponse, Response response) {
                        // Same substring test as in addCustomerComment: any response code
                        // containing "200" counts as a deletion.
                        if (deleteSavedOrderResponse.getResponseCode().contains("200")) {
                            onCompleted.onDeleteSavedOrderSuccess(deleteSavedOrderResponse.getMessage());
                        } else {
                            onCompleted.onDeleteSavedOrderFail(deleteSavedOrderResponse.getMessage());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCompleted.onDeleteSavedOrderFail(activity.getString(R.string.server_error));
                            }
                        } else {
                            onCompleted.onDeleteSavedOrderFail(activity.getString(R.string.server_error));
                        }


                    }
                });
    }

    /**
     * Gets the cart count and total for the presenter and stores the returned cart ID under
     * PreferenceHandler.Existing_Cart.
     */
    @Override
    public void getCartCount(final Activity activity, GetCartCountParam param, final SideViewListPresentor.OnCartCountCompleted onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                getCartCountRep(param, new Callback<SalesRepGetCartCountResponse>() {
                    @Override
                    public void success(SalesRepGetCartCountResponse getCartCountResponse, Response response) {
                        // A code without "200" in it ends the call silently. No callback runs, and
                        // the stored cart ID keeps its old value.
                        if (getCartCountResponse.getResponseCode().contains("200")) {
                            onCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount()
                                    , getCartCountResponse.getResult().getTotalPrice());
                            // This write happens after onCartCountSuccessfully returns, so code
                            // inside that callback that reads Existing_Cart still sees the
                            // previous cart ID.
                            PreferenceHandler.writeInteger(activity, PreferenceHandler.Existing_Cart
                                    , getCartCountResponse.getResult().getCartID());

                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Unlike the other handlers, no failure reaches the presenter. A body that
                        // converts shows the popup, and anything else only prints a stack trace.
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
    }

    /**
     * Submits a special price. The success callback takes no arguments, so only the fail path
     * carries a message.
     */
    @Override
    public void addSpecialPrice(final Activity activity, AddSpecialPriceParam param, final SideViewListPresentor.OnAddSpecialPriceCompleted onCompleted) {


        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                addSpecialPrice(param, new Callback<AddSpecialPriceResponse>() {
                    @Override
                    public void success(AddSpecialPriceResponse addSpecialPriceResponse, Response response) {
                        // Only an exact "200" is success; any other code, or none, passes the
                        // server message to onAddSpecialPriceFail.
                        if ("200".equals(addSpecialPriceResponse.getResponseCode())) {
                            onCompleted.onAddSpecialPriceSuccess();
                        } else {
                            onCompleted.onAddSpecialPriceFail(addSpecialPriceResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Same session check as the other handlers; onAddSpecialPriceFail runs
                        // only when the body does not convert or there is no response.
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCompleted.onAddSpecialPriceFail(activity.getString(R.string.server_error));
                            }
                        } else {
                            onCompleted.onAddSpecialPriceFail(activity.getString(R.string.server_error));
                        }


                    }
                });
    }

    //get Notification list
    @Override
    public void getAllNotificationLists(final Activity activity, NotifyParam param, final SideViewListPresentor.OnNotificationComplete onComplete) {

        // Only the customer ID is read from param. It is sent with the fixed arguments 0 and 20,
        // so no other field of NotifyParam reaches the service.
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                getNotificationList(param.getCustomerID(),0,20,new Callback<NotifyResponse>() {
                    @Override
                    public void success(NotifyResponse notifyResponse, Response response) {
                        // A missing result and an empty notification list both end in
                        // onNotificationFail with the server's message. On success the whole
                        // NotifyResponse, not just its list, goes to the presenter.
                        if (notifyResponse.getResult() != null) {

                            if (notifyResponse.getResult().getNotifications() != null && notifyResponse.getResult().getNotifications().size() > 0) {
                                onComplete.onSuccessfullyGetListNotify(notifyResponse);
                            } else {
                                onComplete.onNotificationFail(notifyResponse.getMessage());
                            }

                        } else {
                            onComplete.onNotificationFail(notifyResponse.getMessage());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {

                        // As elsewhere, the popup path calls nothing on onComplete, so
                        // onNotificationFail runs only for a body that does not convert or for a
                        // failure with no response.
                        if (error.getResponse() != null) {

                            try {
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onComplete.onNotificationFail(activity.getString(R.string.server_error));
                            }
                        } else {
                            onComplete.onNotificationFail(activity.getString(R.string.server_error));
                        }

                    }
                });

    }
}
