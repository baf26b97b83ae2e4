package com.briletec.model.wechat;

import java.io.Serializable;

/**
 * WeChat JS-SDK signature, the result type of UserApi.getWechatSignInfo. It declares no fields,
 * since no caller reads any.
 */
public class SignWechatInfo implements Serializable {
}
