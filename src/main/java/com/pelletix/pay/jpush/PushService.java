package com.pelletix.pay.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义消息服务
 */
public class PushService extends JCommonService {
}
