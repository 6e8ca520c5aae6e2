/*
 * Parameters for one Alipay payment request. Field names copy the snake_case request keys, so a
 * serializer that maps field names directly writes those keys unchanged. Every field starts as an
 * empty string, so getters return "" and not null unless a setter was passed null.
 */
package com.ralneno.rentinga.model;

/**
 * 支付宝支付model
 **/
public class MJPayModel {

    private String body = "";
    private String out_trade_no = "";
    private String product_code = "";
    private String subject = "";
    private String timeout_express = "";
    /**
     * A String, so the amount keeps whatever decimal formatting the caller supplies; nothing
     * parses or rounds it here.
     */
    private String total_amount = "";

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setTimeout_express(String timeout_express) {
        this.timeout_express = timeout_express;
    }

    public String getTimeout_express() {
        return timeout_express;
    }

    /**
     * No validation; any text, including an empty one, is stored as the amount.
     */
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
