/*
 * Both ends of the callback chain meet here: the class implements the same completion interface it
 * stores, hands itself to a new interactor, and relays each success or failure message unchanged
 * to the stored listener.
 */
package com.welrilia.suncoast_wholesale.PresentorImpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.interactorimpl.SalesRepProductDetailInteractorImpl;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;

/**
 * Runs the rep's special price request and hands its outcome to the callback it was given.
 */
public class SalesRepProductDetailPresentorImpl implements ProductDetailPresenter.OnAddSpecialPriceCompleted {
    private final Activity activity;
    /**
     * The listener that receives the outcome; the two overrides below pass the message straight
     * through to it.
     */
    private final ProductDetailPresenter.OnAddSpecialPriceCompleted onAddSpecialPriceCompleted;

    public SalesRepProductDetailPresentorImpl(Activity activity, ProductDetailPresenter.OnAddSpecialPriceCompleted onAddSpecialPriceCompleted) {
        this.activity = activity;
        this.onAddSpecialPriceCompleted = onAddSpecialPriceCompleted;
    }

    /**
     * A new interactor is built on every call and given this object, so the result comes back
     * through the two methods below and then on to the stored listener.
     */
    public void addSpecialPrice(AddSpecialPriceParam param) {
        new SalesRepProductDetailInteractorImpl().addSpecialPrice(activity, param, this);
    }

    @Override
    public void onAddSpecialPriceSuccess(String message) {
        onAddSpecialPriceCompleted.onAddSpecialPriceSuccess(message);
    }

    @Override
    public void onAddSpecialPriceFail(String message) {
        onAddSpecialPriceCompleted.onAddSpecialPriceFail(message);
    }
}
