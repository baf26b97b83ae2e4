/*
 * Calls the account endpoints: login, registration and password reset, phone and password changes,
 * profile edits, WeChat binding, captcha and SMS codes, feedback and app config. Each method
 * builds a new map of its arguments and calls BaseApi.get or post, which add the common fields and
 * signature. Passwords go through Encoder.encode only when non-empty; empty or null ones are sent
 * as given, or left out in login.
 */
package app.net.api;

import android.text.TextUtils;

import com.briletec.model.AppConfigInfo;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.FeedbackInfo;
import com.briletec.model.UserInfo;
import com.briletec.model.wechat.SignWechatInfo;

import app.net.base.core.http.ResponseCallback;
import app.net.base.core.util.Encoder;

import java.util.HashMap;
import java.util.Map;

public class UserApi extends BaseApi {
    /**
     * Static and mutable, so a single map is shared by every UserApi instance.
     */
    public static Map<String, String> defaultParams = new HashMap<>();

    /**
     * 修改手机号码
     */
    public void changePhone(final String phoneNo, String password, final String vericode, String keyCode, ResponseCallback<UserInfo> callback) {
        // Only a non-empty password is encoded; otherwise the original value, possibly null, is
        // stored under newPwd.
        String encryptPwd = password;
        if (!TextUtils.isEmpty(password)) {
            encryptPwd = Encoder.encode(password);
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNo);
        params.put("newPwd", encryptPwd);
        params.put("code", vericode);
        params.put("keyCode", keyCode);
        post("auth/changePhone", params, callback);
    }

    /**
     * 注册或找回密码
     */
    public void registerOrResetPassword(String type, final String phoneNo, String password, final String vericode,
                                        String unionid, String openId, String accessToken, ResponseCallback<UserInfo> callback) {
        String encryptPwd = password;
        if (!TextUtils.isEmpty(password)) {
            encryptPwd = Encoder.encode(password);
        }
        Map<String, String> params = new HashMap<>();
        String url = "user/authRegister";
        // Only the exact string FORGETPWD selects the reset endpoint; any other type, null
        // included, registers.
        if ("FORGETPWD".equals(type)) {
            url = "user/forgetPassword";
        }
        params.put("password", encryptPwd);
        params.put("phone", phoneNo);
        params.put("code", vericode);
        // All four WeChat fields are added together, keyed only on a non-empty unionid; openId and
        // accessToken are not checked.
        if (!TextUtils.isEmpty(unionid)) {
            params.put("unionid", unionid);
            params.put("openid", openId);
            params.put("accessToken", accessToken);
            params.put("wechatType", "APP");
        }


        post(url, params, callback);
    }

    /**
     * 绑定设备
     */
    public void bindDevice(String devToken, ResponseCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("devToken", devToken);
        post("user/bindDevice", params, callback);
    }

    /**
     * 发送手机验证码
     */
    public void sendPhoneCode(String phone, String codeType, String uuid, String captcha, ResponseCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The key names differ from the argument names: codeType is sent as type and captcha as
        // captchaNo.
        params.put("type", codeType);
        params.put("uuid", uuid);
        params.put("captchaNo", captcha);

        post("user/sendPhoneCode", params, callback);
    }

    /**
     * 解绑微信
     */
    public void cancelWechat(ResponseCallback<UserInfo> callback) {
        // Unbinding WeChat is a GET that carries only the common fields and signature.
        Map<String, String> params = new HashMap<>();
        get("auth/cancelWechat", params, callback);
    }

    /**
     * 修改姓名
     */
    public void updateName(String name, ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("value", name);
        post("user/updateName", params, callback);
    }

    /**
     * 修改密码
     */
    public void updatePassword(String oldPwd, String newPwd, ResponseCallback<UserInfo> callback) {
        // Both passwords are encoded only when newPwd is non-empty, so an empty newPwd also sends
        // oldPwd unencoded.
        if (!TextUtils.isEmpty(newPwd)) {
            newPwd = Encoder.encode(newPwd);
            oldPwd = Encoder.encode(oldPwd);
        }

        Map<String, String> params = new HashMap<>();
        params.put("newPassword", newPwd);
        params.put("oldPassword", oldPwd);
        post("user/updatePassword", params, callback);
    }

    /**
     * 修改头像
     */
    public void updateAvatar(String avatar, ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("value", avatar);

        post("user/updateAvatar", params, callback);
    }

    /**
     * 完善用户名
     */
    public void setupName(String name, String updAll, ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // Optional: updAll is sent only when non-empty, so the server sees no key at all
        // otherwise.
        if (!TextUtils.isEmpty(updAll)) {
            params.put("updAll", updAll);
        }
        post("account/setupName", params, callback);
    }

    /**
     * 修改手机号
     */
    public void updatePhone(String phone, String code, ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        post("user/updatePhone", params, callback);
    }

    /**
     * 发送意见反馈
     */
    public void createFeedback(String content, String contact, ResponseCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        if (!TextUtils.isEmpty(contact)) {
            params.put("contact", contact);
        }

        post("suggest/create", params, callback);
    }

    /**
     * 删除帐号
     */
    public void deleteAccount(ResponseCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        get("user/deleteAccount", params, callback);
    }

    /**
     * 获取配置信息
     */
    public void getAppConfig(ResponseCallback<AppConfigInfo> callback) {
        Map<String, String> params = new HashMap<>();
        get("index/config", params, callback);
    }

    /**
     * 绑定微信
     */
    public void bindWeChat(String code, ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);

        post("user/bandWeChat", params, callback);
    }

    /**
     * 获取验证码
     */
    public void getCaptchaCode(String type, String phone, ResponseCallback<CodeVerifiInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // Here the type travels as codeType, whereas sendPhoneCode sends its code type under the
        // key type.
        params.put("codeType", type);
        params.put("phone", phone);

        get("user/getCaptcha", params, callback);
    }

    /**
     * 获取意见反馈详情
     */
    public void getFeedbackDetail(String feedbackId, ResponseCallback<FeedbackInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", feedbackId);

        get("suggest/detail", params, callback);
    }

    /**
     * 获取当前用户信息
     */
    public void getCurrentUserInfo(ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        get("oldphoto/user/currentUserInfo", params, callback);
    }

    public void getWechatSignInfo(ResponseCallback<SignWechatInfo> callback) {
        Map<String, String> params = new HashMap<>();
        get("wechat/jsSdkSignForApp", params, callback);
    }

    /**
     * 登录
     */
    public void login(String account, String pwd, String code, String type, ResponseCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // Password and code are each optional and are left out when empty rather than sent blank.
        // signType is always put, even when null.
        if (!TextUtils.isEmpty(pwd)) {
            params.put("password", Encoder.encode(pwd));
        }

        params.put("phone", account);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        params.put("signType", type);

        post("user/auth", params, callback);
    }

    /**
     * 退出登陆
     */
    public void signOut(ResponseCallback<String> callback) {
        // An empty map rather than null lets addCommonParams add the token and signature; null
        // would reach the client with no parameters.
        post("auth/signOut", new HashMap<>(), callback);
    }
}
