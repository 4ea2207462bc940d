/*
 * Declares two no-argument callbacks, inputFinish and onOperClick, for a listener to implement.
 */
package com.pelletix.pay.view;

public interface OnPasswordInputFinish {

    void inputFinish();


    void onOperClick();

}
