/*
 * Drives each account, favourite list, comment and notification interactor against the mock server
 * set up by WholesaleServer with one canned reply, then checks the single callback that fired,
 * rendered as text. The reply constants use empty JSON objects as list entries, so assertions
 * count items instead of reading fields. The notification tests also check the request path and
 * query, and the rep comment test checks the posted body. withResponse turns a reply object passed
 * to a callback into the same short text form that Call.toString gives other arguments.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import static org.junit.Assert.assertEquals;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.WholesaleServer;
import com.welrilia.suncoast_wholesale.model.AddCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.ChangeForgotPasswordParam;
import com.welrilia.suncoast_wholesale.model.DeleteCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.DeleteFavListParam;
import com.welrilia.suncoast_wholesale.model.ForgotPasswordParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerCommentParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepAddCommentsParam;
import com.welrilia.suncoast_wholesale.presentor.ChangeForgotPasswordPresentor;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;
import com.welrilia.suncoast_wholesale.presentor.ForgotPresentor;
import com.welrilia.suncoast_wholesale.presentor.GetCustomerCommentPresentor;
import com.welrilia.suncoast_wholesale.presentor.NotificationListPresentor;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;
import com.welrilia.suncoast_wholesale.presentor.SideViewListPresentor;

import org.junit.Test;

/** Jobs 5-13, 32 and 33: the happy path of each account, favourite list, comment and notification call. */
public class AccountJobsTest extends WholesaleServer {
    /**
     * Minimal successful reply; its message "Done" reaches callbacks that pass the server message,
     * while others pass app strings in its place.
     */
    private static final String OK = "{\"responseCode\":\"200\",\"message\":\"Done\"}";
    /**
     * Two empty objects, so any list-typed result parses into two entries and Call.toString shows
     * "2 items".
     */
    private static final String LISTS = "{\"result\":[{},{}],\"message\":\"Success\"}";
    /**
     * Notification reply whose list sits under result.notifications, matching the nested Result in
     * NotifyResponse.
     */
    private static final String NOTES = "{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":{\"notifications\":[{},{}]}}";
    /**
     * Expected query for customer 7; NotifyParam holds only customerID, so the page index 0 and
     * size 20 are added by the interactors.
     */
    private static final String QUERY = "?customerID=7&pageIndex=0&pageSize=20";

    /**
     * Built from JSON because NotifyParam has no setter for customerID.
     */
    private final NotifyParam customer7 = json("{\"customerID\":7}", NotifyParam.class);

    /**
     * Call.toString would print a reply object through its default toString, so this formats
     * GetFavouriteListResponse as a list size and NotifyResponse as its message plus an optional
     * item count; anything else, including a null call, falls back to String.valueOf.
     */
    private static String withResponse(Call c) {
        Object r = c == null || c.args.length == 0 ? null : c.args[0];
        if (r instanceof GetFavouriteListResponse) return c.method + "(" + ((GetFavouriteListResponse) r).getResult().size() + " items)";
        if (!(r instanceof NotifyResponse)) return String.valueOf(c);
        NotifyResponse n = (NotifyResponse) r;
        // Example: NOTES gives "onSuccessfullyGetList(Success, 2 items)", while OK, which has no
        // result, gives "onReadSuccessfullyGetList(Done)".
        return c.method + "(" + n.getMessage() + (n.getResult() == null ? "" : ", " + n.getResult().getNotifications().size() + " items") + ")";
    }

    @Test
    public void forgotPassword() {
        // The callback receives the reply's message verbatim.
        assertCall("onSuccess(Reset link sent)", call("{\"responseCode\":\"200\",\"message\":\"Reset link sent\"}", ForgotPresentor.OnForgotPasswordComplete.class,
                cb -> new ForgotPasswordInteractorImpl().forgotPassword(activity, new ForgotPasswordParam(), cb)));
    }

    @Test
    public void resetForgottenPassword() {
        // Success carries no argument, so only the method name is checked.
        assertCall("onSuccess()", call(OK, ChangeForgotPasswordPresentor.OnResult.class,
                cb -> new ChangeForgotPasswordIntractorImpl().changeForgotPassword(activity, new ChangeForgotPasswordParam(), cb)));
    }

    @Test
    public void createUpdateOrCopyFavouriteList() {
        // The same add-or-update request reaches a different success method depending on which
        // interactor sends it: onSuccess here, onPantryCopySuccessfully below.
        assertCall("onSuccess()", call(OK, FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb)));
        assertCall("onPantryCopySuccessfully()", call(OK, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb)));
    }

    @Test
    public void fetchFavouriteLists() {
        // Uses withResponse because this callback gets the whole reply rather than a list.
        assertEquals("onSuccessfullyGetList(2 items)", withResponse(call(LISTS, FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb))));
        // The trailing 5 is handed back unchanged as the second argument.
        assertCall("onSuccessfullyGetList(2 items, 5)", call(LISTS, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb, 5)));
        assertCall("onSuccessfullyGetList(2 items, 9)", call(LISTS, ProductDetailPresenter.OnComplete.class,
                cb -> new ProductDetailInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb, 9)));
    }

    @Test
    public void deleteFavouriteList() {
        // The expected message is an app string resource, not the reply's "Done".
        assertCall("onDeleteFavListSuccessfully(" + string(R.string.favorite_list_deleted_successfully) + ")", call(OK, FavouriteListPresentor.OnDeleteFavCompleted.class,
                cb -> new FavouriteListInteractorImpl().deleteFavouriteList(activity, new DeleteFavListParam(), cb)));
    }

    @Test
    public void customerCommentsListAddAndDelete() {
        // One interactor instance serves all three calls; each call() clears the recorded calls
        // first, so every assertion sees only its own callback.
        GetCustomerCommentInteractorImpl comments = new GetCustomerCommentInteractorImpl();
        assertCall("onSuccesfully(2 items)", call(LISTS, GetCustomerCommentPresentor.OnCompleted.class,
                cb -> comments.getCustomerCommentlist(activity, new GetCustomerCommentParam(), cb)));
        assertCall("onAddCommentSuccessfully(" + string(R.string.comment_added_sucessfully) + ")", call(OK, GetCustomerCommentPresentor.OnAddCommentCompleted.class,
                cb -> comments.addCustomerComment(activity, new AddCustomerCommentParam(), cb)));
        assertCall("onDeleteCommentSuccessfully(" + string(R.string.comment_deleted_successfully) + ")", call(OK, GetCustomerCommentPresentor.OnDeleteCommentCompleted.class,
                cb -> comments.deleteCustomerComment(activity, new DeleteCustomerCommentParam(), cb)));
    }

    @Test
    public void notificationLists() throws Exception {
        assertEquals("onSuccessfullyGetList(Success, 2 items)", withResponse(call(NOTES, NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllNotificationLists(activity, customer7, cb))));
        // request() takes requests in arrival order, so each path check must follow the call that
        // produced it; dropping one would shift later checks onto the wrong request.
        assertEquals("/GetNotificationList" + QUERY, request().getPath());
        // Link notifications use a separate endpoint with the same query.
        assertEquals("onSuccessfullyGetList(Success, 2 items)", withResponse(call(NOTES, NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllLinkNotificationLists(activity, customer7, cb))));
        assertEquals("/GetLinkNotificationList" + QUERY, request().getPath());
        // The side view variant hits the same endpoint as the first call but reports through
        // onSuccessfullyGetListNotify.
        assertEquals("onSuccessfullyGetListNotify(Success, 2 items)", withResponse(call(NOTES, SideViewListPresentor.OnNotificationComplete.class,
                cb -> new SideViewListInteractorImpl().getAllNotificationLists(activity, customer7, cb))));
        assertEquals("/GetNotificationList" + QUERY, request().getPath());
    }

    @Test
    public void markNotificationRead() {
        // OK has no result, so withResponse prints only the message; a reply routed to another
        // method would show a different name.
        assertEquals("onReadSuccessfullyGetList(Done)", withResponse(call(OK, NotificationListPresentor.OnReadComplete.class,
                cb -> new NotificationInteractorImpl().readNotifications(activity, customer7, cb))));
        assertEquals("onReadSuccessfullyGetList(Done)", withResponse(call(OK, NotificationListPresentor.OnReadComplete.class,
                cb -> new NotificationInteractorImpl().readLinkNotifications(activity, customer7, cb))));
    }

    @Test
    public void deleteNotification() {
        // Delete likewise succeeds on a reply with a message and no result.
        assertEquals("onDeleteSuccessfullyGetList(Done)", withResponse(call(OK, NotificationListPresentor.OnDeleteComplete.class,
                cb -> new NotificationInteractorImpl().deleteNotifications(activity, customer7, cb))));
    }

    @Test
    public void repCustomerAddresses() {
        // LISTS parses into two CustomerAddress entries.
        assertCall("onGetAddressSuccessfully(2 items)", call(LISTS, SideViewListPresentor.OnAddressCompleted.class,
                cb -> new SideViewListInteractorImpl().getAddress(activity, new GetCustomerAddressRepParam(), cb)));
    }

    @Test
    public void repCommentsInOneRequest() throws Exception {
        // The two ids come from the reply's result object and the message from an app string, so
        // "Saved" never appears.
        assertCall("onAddCommentSuccessfully(" + string(R.string.comment_added_sucessfully) + ", 15, 16)",
                call("{\"responseCode\":\"200\",\"message\":\"Saved\",\"result\":{\"commentID\":15,\"unloadCommentID\":16}}", SideViewListPresentor.OnAddCommentCompleted.class,
                        cb -> new SideViewListInteractorImpl().addCustomerComment(activity, new SalesRepAddCommentsParam[]{new SalesRepAddCommentsParam(), new SalesRepAddCommentsParam()}, cb)));
        // Both comments go in one request as a JSON array; the empty params serialise as two empty
        // objects.
        assertEquals("[{},{}]", request().getBody().readUtf8());
    }
}
