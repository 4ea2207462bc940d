// Stand-in for the iFlytek SDK's InitListener: reports the synthesizer's initialisation (0 on success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
