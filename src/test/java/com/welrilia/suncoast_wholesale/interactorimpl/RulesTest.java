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
    private <T> void expect(String expected, String body, Class<T> type, Consumer<T> run) {
        assertCall(expected, expected.equals("null") ? noCall(200, body, type, run) : call(body, type, run));
    }

    private static String code(String code) {
        return "{\"responseCode\":\"" + code + "\",\"message\":\"m\",\"result\":{\"count\":2,\"totalPrice\":9.5}}";
    }

    @Test
    public void codeMustBeExactly200() {
        String reply = code("200 OK");
        expect("onFail(m)", reply, ChangeForgotPasswordPresentor.OnResult.class,
                cb -> new ChangeForgotPasswordIntractorImpl().changeForgotPassword(activity, new ChangeForgotPasswordParam(), cb));
        expect("onFail(m)", reply, ForgotPresentor.OnForgotPasswordComplete.class,
                cb -> new ForgotPasswordInteractorImpl().forgotPassword(activity, new ForgotPasswordParam(), cb));
        expect("onFail(m)", reply, FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        expect("onReadFail(m)", reply, NotificationListPresentor.OnReadComplete.class,
                cb -> new NotificationInteractorImpl().readNotifications(activity, new NotifyParam(), cb));
        expect("onUnFavoriteFailure(m)", reply, ProductDetailPresenter.onUnFavorite.class,
                cb -> new ProductDetailInteractorImpl().unFavoriteItem(activity, new DeleteItemFromPantryParam(), cb));
        expect("onAddSpecialPriceFail(m)", reply, ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepProductDetailPresentorImpl(activity, cb).addSpecialPrice(new AddSpecialPriceParam()));
        expect("onFail(m)", reply, SpecialProdReqPresentor.OnSucessFully.class,
                cb -> new SpecialProdReqInteractorImpl().sendSplProdReq(activity, new SendSpecialProductRequestParam(), cb));
        expect("onFail(m)", reply, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().deleteItemFromFavPantry(activity, new DeleteItemFromPantryParam(), cb, 3));
    }

    @Test
    public void codeContaining200SucceedsAndOtherCodesFail() {
        for (String code : new String[]{"200 OK", "500"}) {
            boolean ok = code.contains("200");
            String reply = code(code);
            expect(ok ? "onCartCountSuccessfully(2, 9.5)" : "null", reply, CategoryPresentor.OnCartCountCompleted.class,
                    cb -> new CategoryInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
            expect(ok ? "onDeleteFavListSuccessfully(" + string(R.string.favorite_list_deleted_successfully) + ")" : "onDeleteFavListFail(m)",
                    reply, FavouriteListPresentor.OnDeleteFavCompleted.class,
                    cb -> new FavouriteListInteractorImpl().deleteFavouriteList(activity, new DeleteFavListParam(), cb));
            expect(ok ? "onAddCommentSuccessfully(" + string(R.string.comment_added_sucessfully) + ")" : "onAddCommentFail(m)",
                    reply, GetCustomerCommentPresentor.OnAddCommentCompleted.class,
                    cb -> new GetCustomerCommentInteractorImpl().addCustomerComment(activity, new AddCustomerCommentParam(), cb));
            expect(ok ? "onPantrySortingSuccess(m)" : "onPantrySortingFail(m)", reply, ProductListPresenter.OnSetPantryItemsSortOrder.class,
                    cb -> new GetProductListInteractorImpl().setPantryItemsSortOrder(activity, new SetPantryItemsSortOrderParams(), cb));
            expect(ok ? "onSendEnquirySuccess(m)" : "onSendEnquiryFail(m)", reply, ProductListPresenter.OnSendEnquiryCompleted.class,
                    cb -> new ProductDetailInteractorImpl().sendItemEnquiy(activity, new SendItemEnquiryParam(), cb));
            expect(ok ? "onCartCountSuccessfully(2, 9.5)" : "null", reply, SalesRepOrderDetailPresentor.OnCartCountCompleted.class,
                    cb -> new SalesRepOrderDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
            expect(ok ? "onCartCountSuccessfully(2, 9.5)" : "null", reply, SalesRepProductDetailPresenter.OnCartCountCompleted.class,
                    cb -> new SalesRepProductDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
            expect(ok ? "onDeleteSavedOrderSuccess(m)" : "onDeleteSavedOrderFail(m)", reply, SideViewListPresentor.OnDeleteSavedOrderCompleted.class,
                    cb -> new SideViewListInteractorImpl().deleteSavedOrder(activity, new DeleteSavedOrderParam(), cb));
        }
    }

    @Test
    public void code202GivesServerMessageAnd201NoPantry() {
        for (String code : new String[]{"202", "500"}) {
            String expected = code.equals("202") ? "onFailMessage(m)" : "onFail(m)";
            expect(expected, code(code), FavouriteListPresentor.OnComplete.class,
                    cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
            expect(expected, code(code), ProductListPresenter.OnComplete.class,
                    cb -> new GetProductListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        }
        expect("noPantryExist()", code("201"), ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addProductToFavList(activity, new AddProductToFavParam(), cb));
        expect("onAddProductFail(m)", code("500"), ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addProductToFavList(activity, new AddProductToFavParam(), cb));
    }

    @Test
    public void orderNeedsExactlySuccessAndCartAcceptsSuccessWithin() {
        String placed = "{\"message\":\"Success: 3 items\",\"result\":{\"cartID\":5}}";
        expect("onPlaceOrderFail(Success: 3 items)", placed, OrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> new OrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb));
        expect("onPlaceOrderFail(Success: 3 items)", placed, SalesRepOrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> new SalesRepOrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb));
        expect("onAmendSavedOrderFail(Success: 3 items)", placed, ProductListPresenter.OnAmendSavedOrderSuccessfully.class,
                cb -> new GetProductListInteractorImpl().amendSavedOrder(activity, new ReorderParam(), cb));
        for (String reply : new String[]{placed, "{\"message\":\"Out of stock\"}"}) {
            boolean ok = reply.equals(placed);
            expect(ok ? "onSuccessfullyAdded()" : "null", reply, ProductListPresenter.OnComplete.class,
                    cb -> new GetProductListInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
            expect(ok ? "onSuccessfullyAdded()" : "null", reply, ProductDetailPresenter.OnComplete.class,
                    cb -> new ProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
            expect(ok ? "onSuccessfullyAdded(5)" : "null", reply, SalesRepProductDetailPresenter.OnComplete.class,
                    cb -> new SalesRepProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb));
        }
    }

    @Test
    public void emptyOrMissingListsGoToTheFailCallback() {
        String empty = "{\"message\":\"none\",\"result\":[]}";
        String missing = "{\"message\":\"none\"}";
        expect("onFail(none)", empty, CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb));
        expect("onFail(none)", missing, FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb));
        expect("onFail(none)", empty, GetCustomerCommentPresentor.OnCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().getCustomerCommentlist(activity, new GetCustomerCommentParam(), cb));
        expect("onFail(none)", "{\"message\":\"none\",\"result\":{\"products\":[]}}", ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetProductListParam(), cb, false));
        expect("noProduct()", missing, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetDefaultPantryListModel(), cb));
        expect("onFilterFail()", empty, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getFilter(activity, cb));
        expect("onSuccessfullyGetListFail(none)", empty, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb, 9));
        expect("onFail(none)", "{\"message\":\"none\",\"result\":{\"notifications\":[]}}", NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllNotificationLists(activity, new NotifyParam(), cb));
        expect("onFail(none)", missing, NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllLinkNotificationLists(activity, new NotifyParam(), cb));
        expect("onFail(none)", empty, OrderDetailPresentor.OnGetCartListItems.class,
                cb -> new OrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        expect("onGetOrderHistoryFail(none)", missing, OrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new OrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        expect("onSuccessfullyGetListFail(none)", empty, ProductDetailPresenter.OnComplete.class,
                cb -> new ProductDetailInteractorImpl().getAllLists(activity, new GetFavouriteListParam(), cb, 9));
        expect("onGetProductDetailFail(none)", "{\"message\":\"none\",\"result\":{}}", ProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new ProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
        expect("onFail(none)", missing, SalesRepOrderDetailPresentor.OnGetCartListItems.class,
                cb -> new SalesRepOrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        expect("onGetOrderHistoryFail(none)", empty, SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new SalesRepOrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        expect("onGetProductDetailFail(none)", missing, SalesRepProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
        expect("onFailMaessage(none)", "{\"message\":\"none\",\"result\":{\"warehouses\":[]}}", SideViewListPresentor.onCompleted.class,
                cb -> new SideViewListInteractorImpl().getWareHouseProductList(activity, new GetWareHouseItemAvailParam(), cb));
        expect("onFail(none)", "{\"message\":\"none\",\"result\":{}}", SideViewListPresentor.OnGetCartListItems.class,
                cb -> new SideViewListInteractorImpl().getTempCartItems(activity, new GetTempCartItemsParam(), cb));
        expect("onGetNoAddress(none)", empty, SideViewListPresentor.OnAddressCompleted.class,
                cb -> new SideViewListInteractorImpl().getAddress(activity, new GetCustomerAddressRepParam(), cb));
        expect("onNotificationFail(none)", missing, SideViewListPresentor.OnNotificationComplete.class,
                cb -> new SideViewListInteractorImpl().getAllNotificationLists(activity, new NotifyParam(), cb));
    }

    @Test
    public void customerCartCountNeedsACartTotal() {
        String noTotal = "{\"result\":{\"count\":3}}";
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
        expect("onVerifyBarcodeFailure(Not found)", "{\"responseCode\":200,\"message\":\"Not found\"}", BarcodeScanPresentor.class,
                cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
        expect("onVerifyBarcodeFailure(" + string(R.string.server_error) + ")", "{\"responseCode\":404,\"message\":\"\",\"result\":{}}",
                BarcodeScanPresentor.class, cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
    }

    private <T> void withoutServer(String expected, Class<T> type, Consumer<T> run) throws Exception {
        assertCall(expected, callWithoutServer(type, run, !expected.equals("null")));
    }

    @Test
    public void failureWithoutResponseGivesServerError() throws Exception {
        String error = string(R.string.server_error);
        withoutServer("onVerifyBarcodeFailure(" + error + ")", BarcodeScanPresentor.class,
                cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb));
        withoutServer("onFail(" + error + ")", CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb));
        withoutServer("onFail(" + error + ")", ChangeForgotPasswordPresentor.OnResult.class,
                cb -> new ChangeForgotPasswordIntractorImpl().changeForgotPassword(activity, new ChangeForgotPasswordParam(), cb));
        withoutServer("onFail(" + error + ")", ForgotPresentor.OnForgotPasswordComplete.class,
                cb -> new ForgotPasswordInteractorImpl().forgotPassword(activity, new ForgotPasswordParam(), cb));
        withoutServer("onFail(" + error + ")", FavouriteListPresentor.OnComplete.class,
                cb -> new FavouriteListInteractorImpl().addUpdateFavourite(activity, new AddUpdatePantryListParam(), cb));
        withoutServer("onFail(" + error + ")", ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetProductListParam(), cb, false));
        withoutServer("onFilterFail()", ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getFilter(activity, cb));
        withoutServer("onFail(" + error + ")", OrderDetailPresentor.OnGetCartListItems.class,
                cb -> new OrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        withoutServer("onGetProductDetailFail(" + error + ")", ProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new ProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
        withoutServer("onFail(" + error + ")", SalesRepOrderDetailPresentor.OnGetCartListItems.class,
                cb -> new SalesRepOrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb));
        withoutServer("onGetProductDetailFail(" + error + ")", SalesRepProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb));
    }

    @Test
    public void failureWithoutResponseReachesNoCallbackWhereTheMethodSaysSo() throws Exception {
        withoutServer("null", GetCustomerCommentPresentor.OnCompleted.class,
                cb -> new GetCustomerCommentInteractorImpl().getCustomerCommentlist(activity, new GetCustomerCommentParam(), cb));
        withoutServer("null", NotificationListPresentor.OnComplete.class,
                cb -> new NotificationInteractorImpl().getAllNotificationLists(activity, new NotifyParam(), cb));
        withoutServer("null", OrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new OrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        withoutServer("null", SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new SalesRepOrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb));
        withoutServer("null", SalesRepPantryListPresentor.OnCartCountCompleted.class,
                cb -> new SalesRepPantryListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb));
        withoutServer("null", SideViewListPresentor.OnAddressCompleted.class,
                cb -> new SideViewListInteractorImpl().getAddress(activity, new GetCustomerAddressRepParam(), cb));
        withoutServer("null", SpecialProdReqPresentor.OnSucessFully.class,
                cb -> new SpecialProdReqInteractorImpl().sendSplProdReq(activity, new SendSpecialProductRequestParam(), cb));
    }
}
