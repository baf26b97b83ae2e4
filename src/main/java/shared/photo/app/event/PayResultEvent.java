package shared.photo.app.event;

/**
 * Posted on EventBus when a pay ends. tag is the one given to PayHelper.startPay; code 0 is paid,
 * any other code unpaid (WeChat's errCode: -1 error, -2 cancelled).
 */
public class PayResultEvent {
    public String tag;
    public int code;

    public PayResultEvent(String tag, int code) {
        this.tag = tag;
        this.code = code;
    }
}
