/*
 * Sends notification requests for one customer to the remote service and turns each reply into a
 * call on a presenter callback. Each public method builds a fresh Retrofit endpoint from the
 * Activity and the service base URL, starts one asynchronous call and returns at once; the outcome
 * arrives later in success or failure. The two list methods pass the whole NotifyResponse on only
 * when its result holds at least one notification. The read, link-read and delete methods instead
 * judge success by a response code of "200". No state is kept between calls, and all five failure
 * handlers share one shape: a convertible error body leads to the logout popup, anything else to
 * the server_error string.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.NotificationInteractor;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.NotificationListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds no fields, so one instance can serve any number of calls; each call's Activity and
 * callback live only in its own anonymous Callback.
 */
public class NotificationInteractorImpl implements NotificationInteractor {
    //Get Notification list
    @Override
    public void getAllLinkNotificationLists(final Activity activity, NotifyParam param, final NotificationListPresentor.OnComplete onComplete) {
        // The endpoint is rebuilt on every call, and the customer ID is the only value read from
        // param; the arguments 0 and 20 are fixed here and do not come from the caller.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getLinkNotificationList(param.getCustomerID(), 0, 20, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse allNotifyResponse, Response response) {
                // A missing result and an empty list both end in onFail with the server's message,
                // so onSuccessfullyGetList always sees a non-empty notification list. For example,
                // a result holding 0 notifications goes to onFail, not to onSuccessfullyGetList.
                if (allNotifyResponse.getResult() != null) {
                    if (allNotifyResponse.getResult().getNotifications() != null && allNotifyResponse.getResult().getNotifications().size() > 0) {
                        onComplete.onSuccessfullyGetList(allNotifyResponse);
                    } else {
                        onComplete.onFail(allNotifyResponse.getMessage());
                    }
                } else {
                    onComplete.onFail(allNotifyResponse.getMessage());
                }
            }

            // Any failure that carries an HTTP response shows the logout popup, whatever its
            // status, once the body converts to SessionTimeOutError. If the conversion throws, the
            // exception is printed and onFail gets server_error, as it does for failures with no
            // response, such as a lost connection.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    //Get Notification list
    @Override
    public void getAllNotificationLists(final Activity activity, NotifyParam param, final NotificationListPresentor.OnComplete onComplete) {
        // Same request shape as getAllLinkNotificationLists but through getNotificationList; only
        // the customer ID is taken from param, with the same fixed 0 and 20.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getNotificationList(param.getCustomerID(), 0, 20, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse allNotifyResponse, Response response) {
                // Same acceptance rule as the link list: success only when the result exists and
                // holds one or more notifications, otherwise the server message goes to onFail.
                if (allNotifyResponse.getResult() != null) {
                    if (allNotifyResponse.getResult().getNotifications() != null && allNotifyResponse.getResult().getNotifications().size() > 0) {
                        onComplete.onSuccessfullyGetList(allNotifyResponse);
                    } else {
                        onComplete.onFail(allNotifyResponse.getMessage());
                    }
                } else {
                    onComplete.onFail(allNotifyResponse.getMessage());
                }
            }

            // Any response, whatever its status, is read as SessionTimeOutError and the converted
            // object is discarded, so only whether conversion succeeds matters. When it does,
            // onComplete receives nothing and the popup is the only outcome.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    //Read Notification
    @Override
    public void readNotifications(final Activity activity,NotifyParam param, final NotificationListPresentor.OnReadComplete onComplete) {
        // Unlike the list methods, sends the whole NotifyParam as the request and reports through
        // OnReadComplete rather than OnComplete.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).readNotification(param, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                // Success is judged by the body's response code, not by any list; the null check
                // runs first so a reply without a code goes to onReadFail instead of throwing.
                // Example: "200" calls onReadSuccessfullyGetList, while "404" or "0200" passes the
                // message to onReadFail.
                if (notifyResponse.getResponseCode() != null && notifyResponse.getResponseCode().equals("200")) {
                        onComplete.onReadSuccessfullyGetList(notifyResponse);
                } else {
                    onComplete.onReadFail(notifyResponse.getMessage());
                }

            }

            // A conversion error and a missing response both report server_error through
            // onReadFail; a body that converts ends in the popup with no callback.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onReadFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onReadFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    //Delete Notification
    @Override
    public void deleteNotifications(final Activity activity, NotifyParam param, final NotificationListPresentor.OnDeleteComplete onComplete) {
        // Sends the whole NotifyParam to deleteNotification; the outcome is reported only through
        // OnDeleteComplete.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).deleteNotification(param, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                // Same null-guarded, exact "200" test as readNotifications, so no other code
                // counts as deleted.
                if (notifyResponse.getResponseCode() != null && notifyResponse.getResponseCode().equals("200")) {
                    onComplete.onDeleteSuccessfullyGetList(notifyResponse);
                } else {
                    onComplete.onDeleteFail(notifyResponse.getMessage());
                }

            }

            // Failures split as elsewhere in this class, with onDeleteFail receiving server_error
            // when the body won't convert or no response exists.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onDeleteFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onDeleteFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    /**
     * Shares OnReadComplete with readNotifications, so both read calls land on the same callback
     * methods; only the endpoint, readLinkNotification, differs.
     */
    @Override
    public void readLinkNotifications(final Activity activity, NotifyParam param, final NotificationListPresentor.OnReadComplete onReadComplete) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).readLinkNotification(param, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                // Null-guarded exact match on "200", as in readNotifications.
                if (notifyResponse.getResponseCode() != null && notifyResponse.getResponseCode().equals("200")) {
                    onReadComplete.onReadSuccessfullyGetList(notifyResponse);
                } else {
                    onReadComplete.onReadFail(notifyResponse.getMessage());
                }

            }

            // As in the other methods, a failure with no HTTP response reports server_error to
            // onReadFail.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onReadComplete.onReadFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onReadComplete.onReadFail(activity.getString(R.string.server_error));
                }

            }
        });
    }
}
