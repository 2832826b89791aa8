package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CustomDialog extends Dialog implements View.OnClickListener {

    public Context context;

    /**
     * Returns the context field, which stays null until something assigns it.
     */
    public static Context contextOf(CustomDialog dialog) {
        return dialog.context;
    }

    protected CustomDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
