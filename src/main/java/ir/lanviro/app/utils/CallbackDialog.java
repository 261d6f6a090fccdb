/*
 * Two-button dialog callback; each handler receives the Dialog it concerns.
 */
package ir.lanviro.app.utils;

import android.app.Dialog;

public interface CallbackDialog {

    void onPositiveClick(Dialog dialog);
    void onNegativeClick(Dialog dialog);
}
