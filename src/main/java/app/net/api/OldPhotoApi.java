/*
 * Calls the photo-restoration endpoints under the oldphoto/ path. Each method builds a fresh
 * HashMap from its arguments and hands it with a relative path to BaseApi.get or post, which add
 * the base URL, common fields and signature. Results come back through the typed ResponseCallback,
 * and no method keeps state between calls.
 */
package app.net.api;

import com.briletec.model.HomeInfo;
import com.briletec.model.ListResponse;
import com.briletec.model.PayInfo;
import com.briletec.model.RechargeCardInfo;
import com.briletec.model.TaskInfo;
import com.briletec.model.coin.CoinRecordInfo;
import com.briletec.model.repair.RepairPhotoInfo;

import app.net.base.core.http.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldPhotoApi extends BaseApi {
    /**
     * 新增修复记录
     */
    public void addRepairRecord(String type, String photoUrl, ResponseCallback<RepairPhotoInfo> callback) {
        // A new map per call matters because addCommonParams writes its fields into that same map.
        Map<String, String> params = new HashMap<>();
        params.put("oldUrl", photoUrl);
        params.put("type", type);
        post("oldphoto/repairRecord/add", params, callback);
    }

    /**
     * 赠币记录
     */
    public void getGoldRecordPage(int page, ResponseCallback<ListResponse<CoinRecordInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as decimal text, so 2 becomes "2".
        params.put("page", page+"");
        get("oldphoto/goldRecord/userPageList", params, callback);
    }

    /**
     * 首页信息
     */
    public void getHomeInfo(ResponseCallback<HomeInfo> callback) {
        // An empty map is still needed: a null map would make addCommonParams return null and the
        // request would carry no common fields or signature.
        Map<String, String> params = new HashMap<>();
        get("oldphoto/index/home", params, callback);
    }

    /**
     * 充值卡列表
     */
    public void getRechargeCardList(ResponseCallback<List<RechargeCardInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        get("oldphoto/rechargeCard/list", params, callback);
    }

    /**
     * 充值接口
     */
    public void rechargeFromApp(String rechargeCardId, ResponseCallback<PayInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // Starting a recharge is a GET, so the card id travels in the signed query string rather
        // than a form body.
        params.put("rechargeCardId", rechargeCardId);
        get("oldphoto/rechargeOrder/rechargeFromApp", params, callback);
    }

    /**
     * 修复记录列表
     */
    public void getRepairRecordPage(int page,ResponseCallback<ListResponse<RepairPhotoInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page+"");
        get("oldphoto/repairRecord/userPageList", params, callback);
    }

    /**
     * 获取修复记录状态
     */
    public void getRepairStatus(String id, String type, ResponseCallback<RepairPhotoInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        get("oldphoto/repairRecord/repairStatus", params, callback);
    }

    /**
     * 任务列表
     */
    public void getTaskList(ResponseCallback<List<TaskInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        get("oldphoto/task/list", params, callback);
    }

    /**
     * 修复记录签收接口
     */
    public void signRepairRecord(String id, ResponseCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Signing a record is a form POST carrying only the id, unlike the status lookup, which is
        // a GET.
        post("oldphoto/repairRecord/signSee", params, callback);
    }

    //新增任务完成接口
    public void addTaskFinish(String taskId, ResponseCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        post("oldphoto/taskFinish/add", params, callback);
    }
}
