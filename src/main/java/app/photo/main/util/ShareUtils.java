package app.photo.main.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bainuo.doctor.common.base.BaseApplication;
import com.briletec.model.ShareInfo;
import com.selvevan.photorepair.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 分享：微信好友 / 朋友圈经微信 SDK，QQ 经系统分享
 */
public class ShareUtils {
    private static final int THUMB_SIZE = 120;

    /**
     * 分享图片，toFriend 为 true 发给好友，否则发朋友圈
     */
    public static boolean shareImage(Bitmap bitmap, boolean toFriend) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        return send("img", msg, toFriend);
    }

    /**
     * 分享网页
     */
    public static boolean shareWechat(ShareInfo info, boolean toFriend) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = info.getTitle();
        msg.description = info.getContent();
        Bitmap icon = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true));
        }
        return send("webpage", msg, toFriend);
    }

    /**
     * 交给 QQ 分享标题和链接
     */
    public static void shareQq(Activity activity, ShareInfo info) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, info.getTitle() + " " + info.getUrl());
        intent.setPackage("com.tencent.mobileqq");
        activity.startActivity(intent);
    }

    /**
     * 没有安装微信时 sendReq 返回 false
     */
    private static boolean send(String type, WXMediaMessage msg, boolean toFriend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return BaseApplication.getInstance().getWxApi().sendReq(req);
    }
}
