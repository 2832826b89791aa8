/*
 * Builds AlertDialog builders for a context; the message variant adds one positive button wired to
 * the caller's listener and returns the builder without showing it.
 */
package app.data;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 弹窗的工具
 */

public class DialogUtils {

    public static AlertDialog.Builder createBuilder(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        return builder;
    }

    public static AlertDialog.Builder createMessageDialog(Context context,String message,DialogInterface.OnClickListener clickListener){
        AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("\u0237\ufffd\ufffd", clickListener);
        // Nothing is displayed here; the caller must show it, for example with builder.show().
        return builder;
    }
}
