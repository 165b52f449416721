/*
 * Checks the success paths of the product interactors: each test serves a canned JSON reply
 * through call, runs one interactor method with a callback of a given presenter interface, and
 * inspects the recorded callback. Where the callback argument is an object rather than a plain
 * value, arg checks the method name and casts the first argument so the test can look inside it.
 * One test stores a customer id in preferences first and then reads it out of the outgoing
 * request, so state written before a call shapes what is sent.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welrilia.suncoast_wholesale.WholesaleServer;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.BarcodeResult;
import com.welrilia.suncoast_wholesale.model.BarcodeScanInputParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.ProductCategoryParam;
import com.welrilia.suncoast_wholesale.model.ProductDetail;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.presentor.BarcodeScanPresentor;
import com.welrilia.suncoast_wholesale.presentor.CategoryPresentor;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductDetailPresenter;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import org.junit.Test;

/** Happy paths of the product jobs (1, 2, 14-20, 22, 27): what reaches the presenter callback. */
public class ProductJobsTest extends WholesaleServer {
    /**
     * Product-list reply with two products nested under result.products; the tests read its size
     * back as 2.
     */
    private static final String PRODUCTS = "{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":{\"products\":["
            + "{\"productID\":101,\"productName\":\"Mango Pulp 1kg\"},{\"productID\":102,\"productName\":\"Basmati Rice 5kg\"}]}}";
    /**
     * Format template in which %s becomes the message, so each test picks the text it expects to
     * see passed on.
     */
    private static final String OK = "{\"responseCode\":\"200\",\"message\":\"%s\"}";
    /**
     * Detail reply whose product object sits under result.product; the tests only check that
     * getProduct() is not null.
     */
    private static final String DETAIL = "{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":{\"product\":{\"productID\":101,\"productName\":\"Mango Pulp 1kg\"}}}";
    /**
     * Cart reply carrying cartID 77, which the rep callback receives and the customer callbacks do
     * not.
     */
    private static final String CART = "{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":{\"cartID\":77}}";

    /**
     * Returns the first argument of the recorded call as the given type, after checking that the
     * recorded callback has the expected name.
     */
    private static <T> T arg(Call call, String method, Class<T> type) {
        // A missing call is mapped to null, so the assertion fails showing the expected name
        // instead of throwing a NullPointerException.
        assertEquals(method, call == null ? null : call.method);
        // type.cast throws ClassCastException when the argument has another type, which also fails
        // the test.
        return type.cast(call.args[0]);
    }

    @Test
    public void barcodeLookup() {
        // responseCode is a number here, not a string, and the reply carries a result object; both
        // are checked through the BarcodeResult handed to onVerifyBarcodeSuccess.
        BarcodeResult result = arg(call("{\"responseCode\":200,\"message\":\"Success\",\"result\":{\"productID\":101,\"productName\":\"Mango Pulp 1kg\"}}",
                BarcodeScanPresentor.class, cb -> new BarcodeScanInteractorImpl().onBarcodeScan(activity, new BarcodeScanInputParam(), cb)),
                "onVerifyBarcodeSuccess", BarcodeResult.class);
        assertEquals(200, result.getResponseCode());
        assertNotNull(result.getResult());
    }

    @Test
    public void productCategories() {
        // Two categories arrive and the callback reports "2 items".
        assertCall("onSuccess(2 items)", call("{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":[{\"categoryID\":1,\"categoryName\":\"Dairy\"},{\"categoryID\":2,\"categoryName\":\"Frozen\"}]}",
                CategoryPresentor.OnComplete.class, cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb)));
    }

    @Test
    public void productSearchHandsBackBarcodeFlag() {
        // The trailing true is not part of the reply; the test expects it back as the callback's
        // second argument.
        Call call = call(PRODUCTS, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetProductListParam(), cb, true));
        assertEquals(2, arg(call, "onSuccess", GetProductListResponse.class).getResult().getProducts().size());
        // args[1] is the flag that was passed to getProducts, checked to come back unchanged.
        assertEquals(true, call.args[1]);
    }

    @Test
    public void defaultPantryListProducts() {
        // The overload taking GetDefaultPantryListModel has no flag parameter and reports false in
        // the callback's second slot.
        Call call = call(PRODUCTS, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().getProducts(activity, new GetDefaultPantryListModel(), cb));
        assertEquals(2, arg(call, "onSuccess", GetProductListResponse.class).getResult().getProducts().size());
        assertEquals(false, call.args[1]);
    }

    @Test
    public void productFiltersForStoredCustomer() throws Exception {
        // Stores customer id 42 before the call, since the filter request is checked for that id
        // below.
        PreferenceHandler.writeInteger(activity, PreferenceHandler.CUSTOMER_ID, 42);
        assertCall("onFilterSuccess(2 items)", call("{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":[{\"filterID\":1,\"filterName\":\"Brand\"},{\"filterID\":2,\"filterName\":\"Pack size\"}]}",
                ProductListPresenter.OnComplete.class, cb -> new GetProductListInteractorImpl().getFilter(activity, cb)));
        // The body sent to the server must carry the stored id as listCustomerId, here 42.
        assertTrue(request().getBody().readUtf8().contains("\"listCustomerId\":42"));
    }

    @Test
    public void addProductToCart() {
        // The customer interactors report success with no argument; the rep interactor below
        // passes the cartID 77 from CART.
        assertCall("onSuccessfullyAdded()", call(CART, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb)));
        assertCall("onSuccessfullyAdded()", call(CART, ProductDetailPresenter.OnComplete.class,
                cb -> new ProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb)));
        assertCall("onSuccessfullyAdded(77)", call(CART, SalesRepProductDetailPresenter.OnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().addProductToCart(activity, new AddProductToCartParam(), cb)));
    }

    @Test
    public void addProductToFavouriteList() {
        // The message is filled in once and reused for both favourite interactors.
        String ok = String.format(OK, "Product added to list");
        assertCall("productAddedFavSuccesfully()", call(ok, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().addProductToFavList(activity, new AddProductToFavParam(), cb)));
        assertCall("productAddedFavSuccesfully()", call(ok, ProductDetailPresenter.OnComplete.class,
                cb -> new ProductDetailInteractorImpl().addProductToFavList(activity, new AddProductToFavParam(), cb)));
    }

    @Test
    public void removeProductFromFavouriteList() {
        String ok = String.format(OK, "Item removed");
        // The int passed last, 3, comes back unchanged in onDeleteItemFromFavPantry; likewise 5
        // comes back from unFavoriteItem.
        assertCall("onDeleteItemFromFavPantry(3)", call(ok, ProductListPresenter.OnComplete.class,
                cb -> new GetProductListInteractorImpl().deleteItemFromFavPantry(activity, new DeleteItemFromPantryParam(), cb, 3)));
        assertCall("onUnFavoriteSuccess(5)", call(ok, FavouriteListPresentor.onUnFavorite.class,
                cb -> new GetProductListInteractorImpl().unFavoriteItem(activity, new DeleteItemFromPantryParam(), cb, 5)));
        // The product-detail overload takes no position and its callback gets no argument.
        assertCall("onUnFavoriteSuccess()", call(ok, ProductDetailPresenter.onUnFavorite.class,
                cb -> new ProductDetailInteractorImpl().unFavoriteItem(activity, new DeleteItemFromPantryParam(), cb)));
    }

    @Test
    public void sortPantryItems() {
        // The sort message from the reply is passed on to onPantrySortingSuccess.
        assertCall("onPantrySortingSuccess(Sort order saved)", call(String.format(OK, "Sort order saved"), ProductListPresenter.OnSetPantryItemsSortOrder.class,
                cb -> new GetProductListInteractorImpl().setPantryItemsSortOrder(activity, new SetPantryItemsSortOrderParams(), cb)));
    }

    @Test
    public void itemEnquiry() {
        String ok = String.format(OK, "Enquiry sent");
        // The list and detail interactors both report through
        // ProductListPresenter.OnSendEnquiryCompleted and pass the message on.
        assertCall("onSendEnquirySuccess(Enquiry sent)", call(ok, ProductListPresenter.OnSendEnquiryCompleted.class,
                cb -> new GetProductListInteractorImpl().sendItemEnquiy(activity, new SendItemEnquiryParam(), cb)));
        assertCall("onSendEnquirySuccess(Enquiry sent)", call(ok, ProductListPresenter.OnSendEnquiryCompleted.class,
                cb -> new ProductDetailInteractorImpl().sendItemEnquiy(activity, new SendItemEnquiryParam(), cb)));
    }

    @Test
    public void productDetail() {
        // Only checks that a product object was parsed out of result.product, for both the
        // customer and the rep detail interactors.
        assertNotNull(arg(call(DETAIL, ProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new ProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb)),
                "onGetProductDetailSuccess", ProductDetail.class).getProduct());
        assertNotNull(arg(call(DETAIL, SalesRepProductDetailPresenter.GetProductDetailOnComplete.class,
                cb -> new SalesRepProductDetailInteractorImpl().getProductDetail(activity, new GetProductDetailParam(), cb)),
                "onGetProductDetailSuccess", ProductDetail.class).getProduct());
    }
}
