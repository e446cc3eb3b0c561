package com.raldeto.mall.client.module.goods.bean;

/**
 * WeChat payment response; the credential fields fill the PayReq.
 */
public class WechatPayInfo {

    public CredentiaBean credentia;

    public static class CredentiaBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String package_value;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
