// Stand-in for the XPopup library's OnCancelListener (com.lxj.xpopup, not served on Maven
// Central): called when a confirm dialog's cancel button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
