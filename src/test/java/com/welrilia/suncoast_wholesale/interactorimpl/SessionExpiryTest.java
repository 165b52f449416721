/*
 * Robolectric tests checking that server error replies make interactors pop up an alert dialog
 * instead of reporting back through their callbacks. The first test seeds stored ids, then
 * confirms the dialog's message and that its positive button clears those ids and finishes the
 * activity. The second shows that a body which is not JSON goes to onFail with the server error
 * text and opens no dialog. The third runs the popup helper over many interactors and one
 * presenter. All tests share the activity from WholesaleServer and the process-wide latest dialog
 * tracked by ShadowAlertDialog.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.welrilia.suncoast_wholesale.PresentorImpl.SalesRepProductDetailPresentorImpl;
import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.WholesaleServer;
import com.welrilia.suncoast_wholesale.model.*;
import com.welrilia.suncoast_wholesale.presentor.*;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Consumer;

/** Job 34: an error reply whose body reads as SessionTimeOutError shows the logout popup. */
public class SessionExpiryTest extends WholesaleServer {
    @Test
    public void errorReplyShowsLogoutPopupThatLogsOut() {
        // Nonzero seeds let the later reads with default 0 prove logout wiped them: 42 and 7 must
        // both read back as 0.
        PreferenceHandler.writeInteger(activity, PreferenceHandler.CUSTOMER_ID, 42);
        PreferenceHandler.writeInteger(activity, PreferenceHandler.Existing_Cart, 7);

        // The stubbed 401 reply carries a JSON message body, and the callback must get no call
        // because the dialog handles this error.
        assertNoCall(noCall(401, "{\"message\":\"Session expired\"}", CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb)));
        AlertDialog dialog = awaitDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.session_expired_message), shadowOf(dialog).getMessage().toString());

        // The click only starts the logout; its effects are checked after the main looper runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so preference clearing and finish have happened before the
        // asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PreferenceHandler.readInteger(activity, PreferenceHandler.CUSTOMER_ID, 0));
        assertEquals(0, PreferenceHandler.readInteger(activity, PreferenceHandler.Existing_Cart, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorBodyThatIsNotJsonShowsNoPopup() {
        // Expected text is the callback's recorded form, "onFail(" plus the server_error string
        // plus ")", so a non-JSON 401 goes down the ordinary failure path.
        assertCall("onFail(" + string(R.string.server_error) + ")", call(401, "<html>Unauthorized</html>", CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Checks one endpoint: a 403 with an empty JSON object must silence the callback and still
     * show a dialog.
     */
    private <T> void popup(Class<T> type, Consumer<T> run) {
        // Clears the remembered dialog so a popup from an earlier endpoint cannot satisfy this
        // check.
        ShadowAlertDialog.reset();
        assertNoCall(noCall(403, "{}", type, run));
        // Uses the callback type's name as the failure message, so a failing run names the
        // endpoint that showed no dialog.
        assertNotNull(type.getName(), awaitDialog());
    }

    /**
     * The endpoints run one after another in a single test, so the first missing popup stops the
     * rest from being checked.
     */
    @Test
    public void everyInteractorShowsThePopup() {
        popup(BarcodeScanPresentor.class, cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
        popup(ChangeForgotPasswordPresentor.OnResult.class,
                cb -> new ChangeForgotPasswordIntractorImpl().changeForgotPassword(activity, new ChangeForgotPasswordParam(), cb));
        popup(FavouriteListPresentor.OnDeleteFavCompleted.class,
                cb -> new FavouriteListInteractorImpl().deleteFavouriteList(activity, new DeleteFavListParam(), cb));
        popup(ForgotPresentor.OnForgotPasswordComplete.class,
                cb -> new ForgotPasswordInteractorImpl().forgotPassword(activity, new ForgotPasswordParam(), cb));
        popup(GetCustomerCommentPresentor.OnDeleteCommentCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().deleteCustomerComment(activity, new DeleteCustomerCommentParam(), cb));
        popup(ProductListPresenter.OnAddUpdateRecurringCartListItems.class,
                cb -> new GetProductListInteractorImpl().addupdateItemRecurringOrder(activity, new AddUpdateItemRecurringOrderParam(), cb));
        popup(NotificationListPresentor.OnDeleteComplete.class,
                cb -> new NotificationInteractorImpl().deleteNotifications(activity, new NotifyParam(), cb));
        popup(OrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> new OrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb));
        popup(OrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new OrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        popup(ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new ProductDetailInteractorImpl().addSpecialPrice(activity, new AddSpecialPriceParam(), cb));
        popup(SalesRepOrderDetailPresentor.OnGetCartListItems.class,
                cb -> new SalesRepOrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        popup(SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new SalesRepOrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        popup(SalesRepPantryListPresentor.OnCartCountCompleted.class,
                cb -> new SalesRepPantryListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
        // Reaches addSpecialPrice through the presenter, which takes the callback in its
        // constructor, with the same callback type as the direct interactor call above.
        popup(ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepProductDetailPresentorImpl(activity, cb).addSpecialPrice(new AddSpecialPriceParam()));
        popup(SideViewListPresentor.OnGetCartListItems.class,
                cb -> new SideViewListInteractorImpl().getTempCartItems(activity, new GetTempCartItemsParam(), cb));
        popup(SpecialProdReqPresentor.OnSucessFully.class,
                cb -> new SpecialProdReqInteractorImpl().sendSplProdReq(activity, new SendSpecialProductRequestParam(), cb));
    }
}
