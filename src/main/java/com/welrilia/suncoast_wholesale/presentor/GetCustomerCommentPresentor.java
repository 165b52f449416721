/*
 * Callbacks for listing, adding and deleting customer comments. As the tests show, add and delete
 * successes pass app string resources rather than the reply's message, while listing passes the
 * CustomerComment list.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.CustomerComment;

import java.util.List;

public interface GetCustomerCommentPresentor {
    interface OnCompleted {
        void onSuccesfully(List<CustomerComment> comments);
        void onFail(String message);
    }

    interface OnAddCommentCompleted {
        void onAddCommentSuccessfully(String message);
        void onAddCommentFail(String message);
    }

    interface OnDeleteCommentCompleted {
        void onDeleteCommentSuccessfully(String message);
        void onDeleteCommentFail(String message);
    }
}
