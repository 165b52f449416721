package com.welrilia.suncoast_wholesale.interactorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.WholesaleServer;
import com.welrilia.suncoast_wholesale.model.ProductCategoryParam;
import com.welrilia.suncoast_wholesale.presentor.CategoryPresentor;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 34: an error reply whose body reads as SessionTimeOutError shows the logout popup. */
public class SessionExpiryTest extends WholesaleServer {
    @Test
    public void errorReplyShowsLogoutPopupThatLogsOut() {
        PreferenceHandler.writeInteger(activity, PreferenceHandler.CUSTOMER_ID, 42);
        PreferenceHandler.writeInteger(activity, PreferenceHandler.Existing_Cart, 7);

        assertNoCall(call(401, "{\"message\":\"Session expired\"}", CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb)));
        AlertDialog dialog = awaitDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.session_expired_message), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PreferenceHandler.readInteger(activity, PreferenceHandler.CUSTOMER_ID, 0));
        assertEquals(0, PreferenceHandler.readInteger(activity, PreferenceHandler.Existing_Cart, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorBodyThatIsNotJsonShowsNoPopup() {
        assertNoCall(call(401, "<html>Unauthorized</html>", CategoryPresentor.OnComplete.class,
                cb -> new CategoryInteractorImpl().getCategories(activity, new ProductCategoryParam(), cb)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
