/*
 * Callbacks for fetching, reading and deleting notifications; each success hands over the whole
 * NotifyResponse, and the tests show an OK read or delete reply with a message but no result still
 * reaches success.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.NotifyResponse;

public interface NotificationListPresentor {
    interface OnComplete {
        void onSuccessfullyGetList(NotifyResponse response);
        void onFail(String message);
    }

    interface OnReadComplete {
        void onReadSuccessfullyGetList(NotifyResponse response);
        void onReadFail(String message);
    }

    interface OnDeleteComplete {
        void onDeleteSuccessfullyGetList(NotifyResponse response);
        void onDeleteFail(String message);
    }
}
