/*
 * Callbacks around favourite lists: OnComplete serves both changes and fetches, while deletion,
 * un-favouriting by position and cart count each have a separate interface.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;

public interface FavouriteListPresentor {
    interface OnComplete {
        void onSuccess();
        void onFailMessage(String message);
        void onFail(String message);
        /**
         * Gets the whole reply, not just its list; the tests count entries via getResult().
         */
        void onSuccessfullyGetList(GetFavouriteListResponse response);
    }

    interface OnDeleteFavCompleted {
        void onDeleteFavListSuccessfully(String message);
        void onDeleteFavListFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count, double totalPrice);
    }

    interface onUnFavorite {
        void onUnFavoriteSuccess(int position);
        void onUnFavoriteFailure(String message);
    }
}
