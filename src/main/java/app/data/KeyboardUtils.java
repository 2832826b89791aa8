/*
 * Hides the soft keyboard for the window that holds the given view.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘的工具
 */

public class KeyboardUtils {

    public static void hideKeyboard(View editText,Activity activity){
        // Any view in that window works, because only its window token is used.
        IBinder windowToken = editText.getWindowToken();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Under HIDE_NOT_ALWAYS, a keyboard shown with SHOW_FORCED stays visible.
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
