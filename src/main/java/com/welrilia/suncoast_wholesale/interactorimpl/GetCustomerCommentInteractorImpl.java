/*
 * Each of the three methods obtains a Retrofit adapter for the same fixed base URL, builds the
 * endpoint proxy and starts one asynchronous call, returning before the result exists. Results go
 * to three separate GetCustomerCommentPresentor callback interfaces, one per operation, so a list,
 * add or delete outcome never reaches another operation's handler. The methods share no fields and
 * don't chain calls: adding or deleting a comment doesn't itself fetch the list again.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.GetCustomerCommentInteractor;
import com.welrilia.suncoast_wholesale.model.AddCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.AddCustomerCommentResponse;
import com.welrilia.suncoast_wholesale.model.DeleteCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.DeleteCustomerCommentResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerCommentResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.GetCustomerCommentPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists, adds and deletes customer comments. An error with a readable body ends in the logout
 * popup; any other error reports server_error to the fail callback.
 */
public class GetCustomerCommentInteractorImpl implements GetCustomerCommentInteractor {
    @Override
    public void getCustomerCommentlist(final Activity activity, GetCustomerCommentParam getCustomerCommentParams, final GetCustomerCommentPresentor.OnCompleted mOnCompleted) {
        // The adapter and proxy are requested per call, as in the other two methods.
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.getCustomerComment(getCustomerCommentParams, new Callback<GetCustomerCommentResponse>() {
            @Override
            public void success(GetCustomerCommentResponse mGetCustomerCommentResponse, Response response) {
                // A null or empty result list is a failure. For example, a response whose list has
                // size 0 reaches onFail with the server's message rather than onSuccesfully with
                // an empty list.
                if (mGetCustomerCommentResponse.getResult() != null && mGetCustomerCommentResponse.getResult().size() > 0) {
                    // Only the list is passed on, not the whole response.
                    mOnCompleted.onSuccesfully(mGetCustomerCommentResponse.getResult());
                } else {
                    mOnCompleted.onFail(mGetCustomerCommentResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Any error with an HTTP response is treated as session expiry. Without a
                // response, onFail gets server_error.
                if(error.getResponse() !=null) {
                    try {
                        // The popup appears only if the body parses as SessionTimeOutError.
                        // Otherwise a stack trace is printed and onFail gets server_error.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils. showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        mOnCompleted.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    mOnCompleted.onFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    @Override
    public void addCustomerComment(final Activity activity, AddCustomerCommentParam addCustomerCommentParam, final GetCustomerCommentPresentor.OnAddCommentCompleted onAddCommentCompleted) {
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        // The response type here carries a string code instead of a result list, so success is
        // judged by the code alone.
        apiService.addCustomerComment(addCustomerCommentParam, new Callback<AddCustomerCommentResponse>() {
            @Override
            public void success(AddCustomerCommentResponse mAddCustomerCommentResponse, Response response) {
                // The string code is checked with contains, so any code that includes 200
                // succeeds.
                if (mAddCustomerCommentResponse.getResponseCode().contains("200")) {
                    // On success the presenter gets a local confirmation string and the server's
                    // message goes unused. On failure the server's message is passed through.
                    onAddCommentCompleted.onAddCommentSuccessfully(activity.getString(R.string.comment_added_sucessfully));
                } else {
                    onAddCommentCompleted.onAddCommentFail(mAddCustomerCommentResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // As with the list call, an error shows the logout popup or reports
                // server_error to onAddCommentFail.
                if(error.getResponse() !=null) {
                    try {
                        // The parsed body is discarded, and only whether parsing throws matters.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils. showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onAddCommentCompleted.onAddCommentFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onAddCommentCompleted.onAddCommentFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    @Override
    public void deleteCustomerComment(final Activity activity, DeleteCustomerCommentParam mDeleteCustomerCommentParam, final GetCustomerCommentPresentor.OnDeleteCommentCompleted onDeleteCommentCompleted) {
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        // Deletion follows the same pattern as addCustomerComment, with its own callback
        // interface.
        apiService.deleteCustomerComment(mDeleteCustomerCommentParam, new Callback<DeleteCustomerCommentResponse>() {
            @Override
            public void success(DeleteCustomerCommentResponse mDeleteCustomerCommentResponse, Response response) {
                // As in the add call, contains is used on the string code, so a code such as "200"
                // succeeds.
                if (mDeleteCustomerCommentResponse.getResponseCode().contains("200")) {
                    // The success text comes from the comment_deleted_successfully resource, not
                    // from the server.
                    onDeleteCommentCompleted.onDeleteCommentSuccessfully(activity.getString(R.string.comment_deleted_successfully));
                } else {
                    // The fail callback receives the server's message unchanged.
                    onDeleteCommentCompleted.onDeleteCommentFail(mDeleteCustomerCommentResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // An error that carries a response shows the logout popup. Other errors report
                // server_error to onDeleteCommentFail.
                if(error.getResponse() !=null) {
                    try {
                        // As above, the parsed value is ignored, and a parse exception sends
                        // server_error to onDeleteCommentFail instead of showing the popup.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils. showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onDeleteCommentCompleted.onDeleteCommentFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onDeleteCommentCompleted.onDeleteCommentFail(activity.getString(R.string.server_error));
                }

            }
        });
    }
}
