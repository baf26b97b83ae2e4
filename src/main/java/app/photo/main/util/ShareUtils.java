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
 * Sharing: to WeChat friends or Moments through the WeChat SDK, and to QQ through the system
 * share.
 */
public class ShareUtils {
    private static final int THUMB_SIZE = 120;

    /**
     * Shares an image, to a friend when toFriend is true and to Moments otherwise.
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
     * Hands the title and link to QQ for sharing.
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
     * sendReq returns false when WeChat is not installed.
     */
    private static boolean send(String type, WXMediaMessage msg, boolean toFriend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return BaseApplication.getInstance().getWxApi().sendReq(req);
    }
}
