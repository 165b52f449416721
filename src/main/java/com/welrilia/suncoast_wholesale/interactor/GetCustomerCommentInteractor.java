/*
 * Declares the customer comment requests: list, add and delete. Each takes an Activity, its own
 * request object and a separate GetCustomerCommentPresentor callback type, so each outcome reaches
 * its own listener. The request types match the bodies of the web service's GetCustomerComment,
 * AddCustomerComment and DeleteCustomerComment calls.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.DeleteCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerCommentParam;
import com.welrilia.suncoast_wholesale.presentor.GetCustomerCommentPresentor;

public interface GetCustomerCommentInteractor {
    void getCustomerCommentlist(Activity activity, GetCustomerCommentParam getCustomerCommentParams, GetCustomerCommentPresentor.OnCompleted mOnCompleted);

    void addCustomerComment(Activity activity, AddCustomerCommentParam addCustomerCommentParam, GetCustomerCommentPresentor.OnAddCommentCompleted onAddCommentCompleted);

    void deleteCustomerComment(Activity activity, DeleteCustomerCommentParam mDeleteCustomerCommentParam, GetCustomerCommentPresentor.OnDeleteCommentCompleted onDeleteCommentCompleted);
}
