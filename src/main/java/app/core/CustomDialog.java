package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import lanvatec.erge.R;

public class CustomDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onClick(View v);
    }

    /**
     * Returns the context the dialog was built with.
     */
    public static Context contextOf(CustomDialog dialog) {
        return dialog.context;
    }

    protected CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Shows layout in the given style. A width or height above 0 sizes the window, 0 keeps the
     * layout's own size. The layout's textView_canel and textview_ok clicks go to listener.
     */
    public CustomDialog(Context context, int width, int height, View layout, int style, OnButtonClickListener listener) {
        super(context, style);
        this.context = context;
        this.listener = listener;
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        getWindow().setAttributes(params);
        layout.findViewById(R.id.textView_canel).setOnClickListener(this);
        layout.findViewById(R.id.textview_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
