package com.briletec.model.wechat;

import java.io.Serializable;

/**
 * 微信 JS-SDK 签名（UserApi.getWechatSignInfo 的返回类型；没有调用方读取它的字段）
 */
public class SignWechatInfo implements Serializable {
}
