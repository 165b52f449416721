/*
 * Single callback reporting a cart count as an int, with no total price.
 */
package com.welrilia.suncoast_wholesale.presentor;

public interface SalesRepPantryListPresentor {
    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count);
    }
}
