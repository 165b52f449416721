/*
 * Declares the notification requests: fetch plain and link lists, read each kind, and delete.
 * Every method takes a NotifyParam, whereas the web service's list calls take customer ID, page
 * index and page size as query values. Both fetches report to OnComplete and both reads report to
 * OnReadComplete.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.presentor.NotificationListPresentor;

public interface NotificationInteractor {
    void getAllLinkNotificationLists(Activity activity, NotifyParam param, NotificationListPresentor.OnComplete onComplete);

    void getAllNotificationLists(Activity activity, NotifyParam param, NotificationListPresentor.OnComplete onComplete);

    void readNotifications(Activity activity,NotifyParam param, NotificationListPresentor.OnReadComplete onComplete);

    void deleteNotifications(Activity activity, NotifyParam param, NotificationListPresentor.OnDeleteComplete onComplete);

    void readLinkNotifications(Activity activity, NotifyParam param, NotificationListPresentor.OnReadComplete onReadComplete);
}
