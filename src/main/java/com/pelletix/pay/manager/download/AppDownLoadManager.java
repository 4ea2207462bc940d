/*
 * Eagerly created singleton whose downLoad starts an ApiService download request to the fixed path
 * "downLoad".
 */
package com.pelletix.pay.manager.download;

import com.fensadex.libnetwork.ApiService;

public class AppDownLoadManager {

    private static AppDownLoadManager manager = new AppDownLoadManager();
    private String url;

    public static AppDownLoadManager getInstance() {
        return manager;
    }

    public void downLoad(String url) {
        ApiService.downLoad("downLoad").execute();
    }

}
