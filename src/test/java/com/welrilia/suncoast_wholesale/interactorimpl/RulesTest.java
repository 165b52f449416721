/*
 * Pins down how interactors choose between success and fail callbacks: which responseCode values
 * count as success, which message texts place an order, what an empty or missing list does, and
 * what the fail callbacks receive when there is no reply or the error body does not parse. Most
 * tests feed replies through expect, which either requires a named callback or, for the text
 * "null", requires that no callback fires. The last two tests walk one table,
 * eachCallWithAFailCallback, and apply a Check to each entry, so only calls listed there are
 * covered by both. code builds the reply most tests share, varying only its responseCode.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import com.welrilia.suncoast_wholesale.PresentorImpl.SalesRepProductDetailPresentorImpl;
import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.WholesaleServer;
import com.welrilia.suncoast_wholesale.model.*;
import com.welrilia.suncoast_wholesale.presentor.*;

import org.junit.Test;

import java.util.function.Consumer;

/** The rules that the jobs rest on: response codes, messages, empty lists and failures. */
public class RulesTest extends WholesaleServer {
    /**
     * Picks the recorder by the expected text: "null" means the call must reach no callback at
     * all, so noCall is used with HTTP status 200 and the body; any other text must match the
     * callback recorded by call.
     */
    private <T> void expect(String expected, String body, Class<T> type, Consumer<T> run) {
        assertCall(expected, expected.equals("null") ? noCall(200, body, type, run) : call(body, type, run));
    }

    /**
     * Builds a reply whose responseCode is the given text in quotes, with message "m" and a result
     * of count 2 and totalPrice 9.5; code("500") yields "responseCode":"500". Success callbacks
     * therefore show "(2, 9.5)" and fail callbacks "(m)".
     */
    private static String code(String code) {
        return "{\"responseCode\":\"" + code + "\",\"message\":\"m\",\"result\":{\"count\":2,\"totalPrice\":9.5}}";
    }

    @Test
    public void codeMustBeExactly200() {
        // "200 OK" contains 200 but does not equal it, and each call in this test treats it as a
        // failure.
        String reply = code("200 OK");
        // The message "m" from the reply is what each fail callback receives.
        expect("onFail(m)", reply, ChangeForgotPasswordPresentor.OnResult.class,
                cb -> new ChangeForgotPasswordIntractorImpl().changeForgotPassword(activity, new ChangeForgotPasswordParam(), cb));
        expect("onFail(m)", reply, ForgotPresentor.OnForgotPasswordComplete.class,
                cb -> new ForgotPasswordInteractorImpl().forgotPassword(activity, new ForgotPasswordParam(), cb));
        expect("onFail(m)", reply, FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        // Reading notifications fails to onReadFail rather than onFail.
        expect("onReadFail(m)", reply, NotificationListPresentor.OnReadComplete.class,
                cb -> new NotificationInteractorImpl().readNotifications(activity, new NotifyParam(), cb));
        expect("onUnFavoriteFailure(m)", reply, ProductDetailPresenter.onUnFavorite.class,
                cb -> new ProductDetailInteractorImpl().unFavoriteItem(activity, new DeleteItemFromPantryParam(), cb));
        // The presenter implementation issues this request itself, built from the activity and the
        // callback.
        expect("onAddSpecialPriceFail(m)", reply, ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepProductDetailPresentorImpl(activity, cb).addSpecialPrice(new AddSpecialPriceParam()));
        expect("onAddSpecialPriceFail(m)", reply, SideViewListPresentor.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepOrderDetailInteractorImpl().addSpecialPrice(activity, new AddSpecialPriceParam(), cb));
        expect("onAddSpecialPriceFail(m)", reply, SideViewListPresentor.OnAddSpecialPriceCompleted.class,
                cb -> new SideViewListInteractorImpl().addSpecialPrice(activity, new AddSpecialPriceParam(), cb));
        expect("onFail(m)", reply, SpecialProdReqPresentor.OnSucessFully.class,
                cb -> new SpecialProdReqInteractorImpl().sendSplProdReq(activity, new SendSpecialProductRequestParam(), cb));
        // This delete also takes a position, 3, but on failure only the message is reported.
        expect("onFail(m)", reply, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().deleteItemFromFavPantry(activity, new DeleteItemFromPantryParam(), cb, 3));
    }

    @Test
    public void codeContaining200SucceedsAndOtherCodesFail() {
        // Each call runs once with "200 OK", which these calls accept because it contains "200",
        // and once with "500", which they reject.
        for (String code : new String[]{"200 OK", "500"}) {
            // ok mirrors the rule under test so each expected text follows from the code: true for
            // "200 OK", false for "500".
            boolean ok = code.contains("200");
            String reply = code(code);
            // The category cart count on "200 OK" passes count 2 and totalPrice 9.5; on "500" it
            // reaches no callback, hence "null".
            expect(ok ? "onCartCountSuccessfully(2, 9.5)" : "null", reply, CategoryPresentor.OnCartCountCompleted.class,
                    cb -> new CategoryInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
            // On success the text comes from a string resource, not from the reply's "m"; on
            // failure it is "m".
            expect(ok ? "onDeleteFavListSuccessfully(" + string(R.string.favorite_list_deleted_successfully) + ")" : "onDeleteFavListFail(m)",
                    reply, FavouriteListPresentor.OnDeleteFavCompleted.class,
                    cb -> new FavouriteListInteractorImpl().deleteFavouriteList(activity, new DeleteFavListParam(), cb));
            expect(ok ? "onAddCommentSuccessfully(" + string(R.string.comment_added_sucessfully) + ")" : "onAddCommentFail(m)",
                    reply, GetCustomerCommentPresentor.OnAddCommentCompleted.class,
                    cb -> new GetCustomerCommentInteractorImpl().addCustomerComment(activity, new AddCustomerCommentParam(), cb));
            // Pantry sorting passes the reply message on both the success and the fail path.
            expect(ok ? "onPantrySortingSuccess(m)" : "onPantrySortingFail(m)", reply, ProductListPresenter.OnSetPantryItemsSortOrder.class,
                    cb -> new GetProductListInteractorImpl().setPantryItemsSortOrder(activity, new SetPantryItemsSortOrderParams(), cb));
            // The enquiry from product detail reports through the list presenter's callback type
            // and passes "m" either way.
            expect(ok ? "onSendEnquirySuccess(m)" : "onSendEnquiryFail(m)", reply, ProductListPresenter.OnSendEnquiryCompleted.class,
                    cb -> new ProductDetailInteractorImpl().sendItemEnquiy(activity, new SendItemEnquiryParam(), cb));
            // The rep order-detail and product-detail cart counts follow the same rule as the
            // category one, including no callback on "500".
            expect(ok ? "onCartCountSuccessfully(2, 9.5)" : "null", reply, SalesRepOrderDetailPresentor.OnCartCountCompleted.class,
                    cb -> new SalesRepOrderDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
            expect(ok ? "onCartCountSuccessfully(2, 9.5)" : "null", reply, SalesRepProductDetailPresenter.OnCartCountCompleted.class,
                    cb -> new SalesRepProductDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
            // The side-view delete passes "m" on both success and failure.
            expect(ok ? "onDeleteSavedOrderSuccess(m)" : "onDeleteSavedOrderFail(m)", reply, SideViewListPresentor.OnDeleteSavedOrderCompleted.class,
                    cb -> new SideViewListInteractorImpl().deleteSavedOrder(activity, new DeleteSavedOrderParam(), cb));
        }
    }

    @Test
    public void code202GivesServerMessageAnd201NoPantry() {
        // 202 and 500 both fail, but they reach different callbacks.
        for (String code : new String[]{"202", "500"}) {
            // "202" goes to onFailMessage and the other code, "500", to onFail; both carry "m".
            String expected = code.equals("202") ? "onFailMessage(m)" : "onFail(m)";
            expect(expected, code(code), FavouriteListPresentor.OnComplete.class,
                    cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
            // The same rule holds in the product-list interactor's own addUpdateFavourite.
            expect(expected, code(code), ProductListPresenter.OnComplete.class,
                    cb -> new GetProductListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        }
        // Code 201 when adding to a favourite list reaches noPantryExist() with no arguments.
        expect("noPantryExist()", code("201"), ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addProductToFavList(activity, new AddProductToFavParam(), cb));
        // A failing code such as 500 reaches onAddProductFail with the reply message.
        expect("onAddProductFail(m)", code("500"), ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addProductToFavList(activity, new AddProductToFavParam(), cb));
    }

    @Test
    public void orderNeedsExactlySuccessAndCartAcceptsSuccessWithin() {
        // The message contains "Success" without equalling it, and the result carries cartID 5.
        String placed = "{\"message\":\"Success: 3 items\",\"result\":{\"cartID\":5}}";
        // The second reply "{}" has no message at all.
        for (String reply : new String[]{placed, "{}"}) {
            // Expected argument text: "(Success: 3 items)" for placed and "(null)" for the empty
            // reply; both replies fail for reorder and amend.
            String message = reply.equals(placed) ? "(Success: 3 items)" : "(null)";
            expect("onPlaceOrderFail" + message, reply, OrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                    cb -> new OrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb));
            expect("onPlaceOrderFail" + message, reply, SalesRepOrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                    cb -> new SalesRepOrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb));
            expect("onAmendSavedOrderFail" + message, reply, ProductListPresenter.OnAmendSavedOrderSuccessfully.class,
                    cb -> new GetProductListInteractorImpl().amendSavedOrder(activity, new ReorderParam(), cb));
        }
        // For adding to cart the same placed reply succeeds, while "Out of stock" fails and passes
        // that message on.
        for (String reply : new String[]{placed, "{\"message\":\"Out of stock\"}"}) {
            boolean ok = reply.equals(placed);
            expect(ok ? "onSuccessfullyAdded()" : "onFail(Out of stock)", reply, ProductListPresenter.OnComplete.class,
                    cb -> new GetProductListInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
            expect(ok ? "onSuccessfullyAdded()" : "onFail(Out of stock)", reply, ProductDetailPresenter.OnComplete.class,
                    cb -> new ProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
            // The rep cart add hands back cartID 5 from placed; the customer adds report no
            // argument.
            expect(ok ? "onSuccessfullyAdded(5)" : "onFail(Out of stock)", reply, SalesRepProductDetailPresenter.OnComplete.class,
                    cb -> new SalesRepProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
        }
    }

    @Test
    public void emptyOrMissingListsGoToTheFailCallback() {
        // Two shapes of having no data: empty, where result is an empty array, and missing, where
        // result is absent; each call below treats its shape as failure.
        String empty = "{\"message\":\"none\",\"result\":[]}";
        String missing = "{\"message\":\"none\"}";
        expect("onFail(none)", empty, CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb));
        // Favourite lists fail when result is absent altogether.
        expect("onFail(none)", missing, FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb));
        expect("onFail(none)", empty, GetCustomerCommentPresentor.OnCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().getCustomerCommentlist(activity, new GetCustomerCommentParam(), cb));
        // For product lists the array sits under result.products, so an empty products array is
        // the empty case.
        expect("onFail(none)", "{\"message\":\"none\",\"result\":{\"products\":[]}}", ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetProductListParam(), cb, false));
        // The default pantry list with no result reaches noProduct() rather than onFail.
        expect("noProduct()", missing, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetDefaultPantryListModel(), cb));
        // An empty filter list reaches onFilterFail() with no argument, so the message "none" is
        // not passed on.
        expect("onFilterFail()", empty, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getFilter(activity, cb));
        // An empty result reaches onSuccessfullyGetListFail with the message; the 9 passed last
        // does not appear in the callback.
        expect("onSuccessfullyGetListFail(none)", empty, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb, 9));
        expect("onFail(none)", "{\"message\":\"none\",\"result\":{\"notifications\":[]}}", NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllNotificationLists(activity, new NotifyParam(), cb));
        expect("onFail(none)", missing, NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllLinkNotificationLists(activity, new NotifyParam(), cb));
        expect("onFail(none)", empty, OrderDetailPresentor.OnGetCartListItems.class,
                cb -> new OrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        // History with no result reaches onGetOrderHistoryFail with the message.
        expect("onGetOrderHistoryFail(none)", missing, OrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new OrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        expect("onSuccessfullyGetListFail(none)", empty, ProductDetailPresenter.OnComplete.class,
                cb -> new ProductDetailInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb, 9));
        // An empty result object, with no product inside, counts as no detail.
        expect("onGetProductDetailFail(none)", "{\"message\":\"none\",\"result\":{}}", ProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new ProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
        expect("onFail(none)", missing, SalesRepOrderDetailPresentor.OnGetCartListItems.class,
                cb -> new SalesRepOrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        expect("onGetOrderHistoryFail(none)", empty, SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new SalesRepOrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        expect("onGetProductDetailFail(none)", missing, SalesRepProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
        // An empty warehouses array reaches onFailMaessage with the message.
        expect("onFailMaessage(none)", "{\"message\":\"none\",\"result\":{\"warehouses\":[]}}", SideViewListPresentor.onCompleted.class,
                cb -> new SideViewListInteractorImpl().getWareHouseProductList(activity, new GetWareHouseItemAvailParam(), cb));
        // A result object without cartItems goes to onFail.
        expect("onFail(none)", "{\"message\":\"none\",\"result\":{}}", SideViewListPresentor.OnGetCartListItems.class,
                cb -> new SideViewListInteractorImpl().getTempCartItems(activity, new GetTempCartItemsParam(), cb));
        // An empty address list reaches onGetNoAddress with the message.
        expect("onGetNoAddress(none)", empty, SideViewListPresentor.OnAddressCompleted.class,
                cb -> new SideViewListInteractorImpl().getAddress(activity, new GetCustomerAddressRepParam(), cb));
        // Side-view notifications with no result reach onNotificationFail.
        expect("onNotificationFail(none)", missing, SideViewListPresentor.OnNotificationComplete.class,
                cb -> new SideViewListInteractorImpl().getAllNotificationLists(activity, new NotifyParam(), cb));
    }

    @Test
    public void customerCartCountNeedsACartTotal() {
        // The reply has count 3 but no cartTotal.
        String noTotal = "{\"result\":{\"count\":3}}";
        // Without a cartTotal none of the four customer cart-count calls reaches a callback, so
        // each expects "null".
        expect("null", noTotal, OrderDetailPresentor.OnCartCountCompleted.class,
                cb -> new OrderDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
        expect("null", noTotal, ProductDetailPresenter.OnCartCountCompleted.class,
                cb -> new ProductDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
        expect("null", noTotal, ProductListPresenter.OnCartCountCompleted.class,
                cb -> new GetProductListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
        expect("null", noTotal, SalesRepPantryListPresentor.OnCartCountCompleted.class,
                cb -> new SalesRepPantryListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
    }

    @Test
    public void barcodeNeedsResultAndIntCodeAndFallsBackToServerError() {
        // Numeric code 200 but no result: the failure carries the reply's own message "Not found".
        expect("onVerifyBarcodeFailure(Not found)", "{\"responseCode\":200,\"message\":\"Not found\"}", BarcodeScanPresentor.class,
                cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
        // Code 404 with an empty message and an empty result: the callback gets the server_error
        // string resource instead of the empty text.
        expect("onVerifyBarcodeFailure(" + string(R.string.server_error) + ")", "{\"responseCode\":404,\"message\":\"\",\"result\":{}}",
                BarcodeScanPresentor.class, cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
    }

    /** Checks one call against the fail callback that it should reach. */
    private interface Check {
        <T> void check(String fail, Class<T> type, Consumer<T> call) throws Exception;
    }

    /** Every call that has a fail callback, with the name of that callback. */
    private void eachCallWithAFailCallback(Check check) throws Exception {
        // Each entry names only the fail callback, without arguments, except onFilterFail(), which
        // already has its empty argument list; serverError relies on that difference.
        check.check("onVerifyBarcodeFailure", BarcodeScanPresentor.class,
                cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
        check.check("onFail", CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb));
        check.check("onFail", ChangeForgotPasswordPresentor.OnResult.class,
                cb -> new ChangeForgotPasswordIntractorImpl().changeForgotPassword(activity, new ChangeForgotPasswordParam(), cb));
        check.check("onFail", FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        check.check("onFail", FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb));
        check.check("onDeleteFavListFail", FavouriteListPresentor.OnDeleteFavCompleted.class,
                cb -> new FavouriteListInteractorImpl().deleteFavouriteList(activity, new DeleteFavListParam(), cb));
        check.check("onFail", ForgotPresentor.OnForgotPasswordComplete.class,
                cb -> new ForgotPasswordInteractorImpl().forgotPassword(activity, new ForgotPasswordParam(), cb));
        check.check("onFail", GetCustomerCommentPresentor.OnCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().getCustomerCommentlist(activity, new GetCustomerCommentParam(), cb));
        check.check("onAddCommentFail", GetCustomerCommentPresentor.OnAddCommentCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().addCustomerComment(activity, new AddCustomerCommentParam(), cb));
        check.check("onDeleteCommentFail", GetCustomerCommentPresentor.OnDeleteCommentCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().deleteCustomerComment(activity, new DeleteCustomerCommentParam(), cb));
        // One interactor instance serves all the product-list entries; each lambda calls it again
        // with new params.
        GetProductListInteractorImpl products = new GetProductListInteractorImpl();
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.getProducts(activity, new GetProductListParam(), cb, false));
        // Written with its parentheses because this callback takes no message, so serverError
        // leaves it unchanged.
        check.check("onFilterFail()", ProductListPresenter.OnComplete.class, cb -> products.getFilter(activity, cb));
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.getProducts(activity, new GetDefaultPantryListModel(), cb));
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.addProductToCart(activity, new AddProductToCartParam(), cb));
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.addProductToFavList(activity, new AddProductToFavParam(), cb));
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.getAllLists(activity, new GetFavouriteListParam(), cb, 9));
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        check.check("onPantrySortingFail", ProductListPresenter.OnSetPantryItemsSortOrder.class,
                cb -> products.setPantryItemsSortOrder(activity, new SetPantryItemsSortOrderParams(), cb));
        check.check("onDeleteSavedOrderFail", ProductListPresenter.OnDeleteSavedOrderCompleted.class,
                cb -> products.deleteSavedOrder(activity, new DeleteSavedOrderParam(), cb));
        check.check("onSendEnquiryFail", ProductListPresenter.OnSendEnquiryCompleted.class,
                cb -> products.sendItemEnquiy(activity, new SendItemEnquiryParam(), cb));
        check.check("onAmendSavedOrderFail", ProductListPresenter.OnAmendSavedOrderSuccessfully.class,
                cb -> products.amendSavedOrder(activity, new ReorderParam(), cb));
        check.check("onFail", ProductListPresenter.OnComplete.class, cb -> products.deleteItemFromFavPantry(activity, new DeleteItemFromPantryParam(), cb, 3));
        check.check("onAddUpdateFail", ProductListPresenter.OnAddUpdateRecurringCartListItems.class,
                cb -> products.addupdateItemRecurringOrder(activity, new AddUpdateItemRecurringOrderParam(), cb));
        // unFavoriteItem with a position reports to FavouriteListPresentor.onUnFavorite, not to a
        // product-list type.
        check.check("onUnFavoriteFailure", FavouriteListPresentor.onUnFavorite.class,
                cb -> products.unFavoriteItem(activity, new DeleteItemFromPantryParam(), cb, 3));
        NotificationInteractorImpl notifications = new NotificationInteractorImpl();
        check.check("onFail", NotificationListPresentor.OnComplete.class, cb -> notifications.getAllLinkNotificationLists(activity, new NotifyParam(), cb));
        check.check("onFail", NotificationListPresentor.OnComplete.class, cb -> notifications.getAllNotificationLists(activity, new NotifyParam(), cb));
        check.check("onReadFail", NotificationListPresentor.OnReadComplete.class, cb -> notifications.readNotifications(activity, new NotifyParam(), cb));
        check.check("onDeleteFail", NotificationListPresentor.OnDeleteComplete.class, cb -> notifications.deleteNotifications(activity, new NotifyParam(), cb));
        // readLinkNotifications shares OnReadComplete with readNotifications, so both fail to
        // onReadFail.
        check.check("onReadFail", NotificationListPresentor.OnReadComplete.class, cb -> notifications.readLinkNotifications(activity, new NotifyParam(), cb));
        check.check("onFail", OrderDetailPresentor.OnGetCartListItems.class,
                cb -> new OrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        check.check("onPlaceOrderFail", OrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> new OrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb));
        check.check("onGetOrderHistoryFail", OrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new OrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        ProductDetailInteractorImpl detail = new ProductDetailInteractorImpl();
        check.check("onGetProductDetailFail", ProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> detail.getProductDetail(activity, new GetProductDetailParam(), cb));
        check.check("onFail", ProductDetailPresenter.OnComplete.class, cb -> detail.addProductToCart(activity, new AddProductToCartParam(), cb));
        check.check("onFail", ProductDetailPresenter.OnComplete.class, cb -> detail.getAllLists(activity, new GetFavouriteListParam(), cb, 9));
        check.check("onFail", ProductDetailPresenter.OnComplete.class, cb -> detail.addProductToFavList(activity, new AddProductToFavParam(), cb));
        check.check("onAddSpecialPriceFail", ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> detail.addSpecialPrice(activity, new AddSpecialPriceParam(), cb));
        // The detail interactor's enquiry reports through the list presenter's
        // OnSendEnquiryCompleted type.
        check.check("onSendEnquiryFail", ProductListPresenter.OnSendEnquiryCompleted.class,
                cb -> detail.sendItemEnquiy(activity, new SendItemEnquiryParam(), cb));
        check.check("onUnFavoriteFailure", ProductDetailPresenter.onUnFavorite.class,
                cb -> detail.unFavoriteItem(activity, new DeleteItemFromPantryParam(), cb));
        SalesRepOrderDetailInteractorImpl repOrder = new SalesRepOrderDetailInteractorImpl();
        check.check("onFail", SalesRepOrderDetailPresentor.OnGetCartListItems.class, cb -> repOrder.getOrderDetail(activity, new GetOrderDetailParam(), cb));
        check.check("onPlaceOrderFail", SalesRepOrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> repOrder.reOrder(activity, new ReorderParam(), cb));
        check.check("onAddSpecialPriceFail", SideViewListPresentor.OnAddSpecialPriceCompleted.class,
                cb -> repOrder.addSpecialPrice(activity, new AddSpecialPriceParam(), cb));
        check.check("onGetOrderHistoryFail", SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new SalesRepOrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        check.check("onGetProductDetailFail", SalesRepProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
        check.check("onFail", SalesRepProductDetailPresenter.OnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
        // The presenter implementation is built inside the lambda, so it gets the callback created
        // for this entry.
        check.check("onAddSpecialPriceFail", ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepProductDetailPresentorImpl(activity, cb).addSpecialPrice(new AddSpecialPriceParam()));
        SideViewListInteractorImpl side = new SideViewListInteractorImpl();
        check.check("onFailMaessage", SideViewListPresentor.onCompleted.class, cb -> side.getWareHouseProductList(activity, new GetWareHouseItemAvailParam(), cb));
        check.check("onFail", SideViewListPresentor.OnGetCartListItems.class, cb -> side.getTempCartItems(activity, new GetTempCartItemsParam(), cb));
        check.check("onGetNoAddress", SideViewListPresentor.OnAddressCompleted.class, cb -> side.getAddress(activity, new GetCustomerAddressRepParam(), cb));
        // The comment call takes an array of params, and an empty array is expected to reach the
        // fail callback.
        check.check("onAddCommentFail", SideViewListPresentor.OnAddCommentCompleted.class,
                cb -> side.addCustomerComment(activity, new SalesRepAddCommentsParam[0], cb));
        check.check("onDeleteSavedOrderFail", SideViewListPresentor.OnDeleteSavedOrderCompleted.class,
                cb -> side.deleteSavedOrder(activity, new DeleteSavedOrderParam(), cb));
        check.check("onAddSpecialPriceFail", SideViewListPresentor.OnAddSpecialPriceCompleted.class,
                cb -> side.addSpecialPrice(activity, new AddSpecialPriceParam(), cb));
        check.check("onNotificationFail", SideViewListPresentor.OnNotificationComplete.class,
                cb -> side.getAllNotificationLists(activity, new NotifyParam(), cb));
        check.check("onFail", SpecialProdReqPresentor.OnSucessFully.class,
                cb -> new SpecialProdReqInteractorImpl().sendSplProdReq(activity, new SendSpecialProductRequestParam(), cb));
    }

    /**
     * Turns a bare callback name into the expected text with the server_error string as its
     * argument: "onFail" becomes "onFail(" plus that string plus ")", while "onFilterFail()"
     * already ends with ")" and is returned as it is.
     */
    private String serverError(String fail) {
        return fail.endsWith(")") ? fail : fail + "(" + string(R.string.server_error) + ")";
    }

    @Test
    public void failureWithoutResponseGivesServerError() throws Exception {
        // Runs every table entry through a recorder that makes the call with no server reply.
        eachCallWithAFailCallback(new Check() {
            @Override
            public <T> void check(String fail, Class<T> type, Consumer<T> call) throws Exception {
                // Each entry must land on its fail callback carrying the server_error text, or on
                // onFilterFail() with no argument.
                assertCall(serverError(fail), callWithoutServer(type, call, true));
            }
        });
    }

    @Test
    public void errorBodyThatDoesNotReadGivesServerError() throws Exception {
        // Every entry gets HTTP 502 with an HTML body, which is not JSON.
        eachCallWithAFailCallback(new Check() {
            @Override
            public <T> void check(String fail, Class<T> type, Consumer<T> call) {
                // The expected text matches the no-reply case, so an error body that cannot be
                // read ends the same way as a call that got no reply.
                assertCall(serverError(fail), call(502, "<html>Bad Gateway</html>", type, call));
            }
        });
    }
}
