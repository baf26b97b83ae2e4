package com.briletec.model;

/**
 * 消息推送跳转的Target enum
 */
public enum EnumMessageType {
    /** 跳转WebView */
    URL,
    /** 发票查验 */
    DISCERN,
    /** 费用申报 */
    EXPENSE,
    /** 费用申报-账单 */
    BILL,
    /** 费用申报-报销-账单审批 */
    APPLY,
    /** 消费明细 */
    COST,
    /** 用户-发票夹 */
    INVOICE_FOLDER,
    /** 用户-抬头 */
    INVOICE_TITLE,
    /** 用户-银行帐号 */
    BANK_ACCOUNT,
    /** 账单详情 */
    BILL_DETAIL,
    /** 账单反馈 */
    FEEDBACK_DETAIL,
    /** 邮寄发票 */
    MAIL_INVOICE,
    /** 账单审批列表 */
    BILL_LIST_APPROVAL,
    /** 账单抄送列表 */
    BILL_LIST_CC,
    /** 旅行-立即预订 */
    TRAVEL_BOOKING,
    /** 旅行-预订中心 */
    BOOKING_CENTER
}
