// Stand-in for the XPopup library's OnConfirmListener (com.lxj.xpopup, not served on Maven
// Central): called when a confirm dialog's OK button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
