/*
 * Loader listener that holds the PaytmAssist it serves and declares no methods of its own.
 */
package com.paytm.pgsdk.assist;

import com.paytm.pgsdk.easypay.utils.EasypayLoaderService;

class LoaderCallback implements EasypayLoaderService.LoaderListener {
    final PaytmAssist assist;

    LoaderCallback(PaytmAssist assist) {
        this.assist = assist;
    }
}
