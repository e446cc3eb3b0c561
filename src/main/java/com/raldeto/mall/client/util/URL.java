/*
 * Collects the string action codes for the mall's remote operations as constants, one per
 * operation. Each value is a dotted name whose first segment groups it by area, such as trade,
 * finance, merchant, dictionary or the jc account calls, rather than a web address. As interface
 * fields they are implicitly public, static and final. Because they are compile-time constants,
 * the compiler copies each value into every class that reads it, so changing one means rebuilding
 * those classes. DEFAULT_CONFIG and DICTIONARY_LIST hold the same string, so a comparison by value
 * cannot tell them apart.
 */
package com.raldeto.mall.client.util;

/**
 * Has no methods and serves only as a namespace for constants, so nothing needs to implement it;
 * referring to a code as URL.NAME is enough.
 */
public interface URL {

    /**
     * 行为码:dictionary.queryDictionaryListByTypeAndLevel
     *	同步加载默认配置
     */
    String DEFAULT_CONFIG = "dictionary.queryDictionaryListByTypeAndLevel";

    /**
     * 行为码:dictionary.queryDictionaryListByTypeAndLevel
     *	查询字典列表
     */
    String DICTIONARY_LIST = "dictionary.queryDictionaryListByTypeAndLevel";

    /**
     * 行为码:advertisement.banner.selectBannerByChannel
     *	查询广告列表,首页banner接口
     */
    String SELECT_BANNAR = "advertisement.banner.selectBannerByChannel";

    /**
     * 行为码:dictionary.queryDictionaryTreeByType
     *	查询分类列表
     */
    String QUERY_CATEGORY_BY_TYPE = "dictionary.queryDictionaryTreeByType";

    /**
     * 行为码:domain.goods.findGoodsByIdToAPP
     *	查询APP商品详情
     */
    String QUERY_GOODS_DETAIL = "domain.goods.findGoodsByIdToAPP";
    /**
     * Lists goods within a category; it shares the domain.goods prefix with the detail lookup
     * above but names a separate queryGoodsToApp operation.
     */
    String QUERY_GOODS_BY_CATEGORY = "domain.goods.queryGoodsToApp";
    /**
     * Merchant search maps to the paged merchant query code rather than a dedicated search name.
     */
    String QUERY_MERCHANT_DO_SEARCH = "merchant.queryPageMerchant";

    /**
     * Merchant detail is in the same merchant group as the search code above, under its app
     * segment.
     */
    String QUERY_MERCHANT_DETAIL = "merchant.app.get";
    /**
     * The delivery path lookup belongs to the logistics group, not the trade group used for
     * orders.
     */
    String QUERY_DELIVERY_PATH = "logistics.message.queryLogisticsMessage";
    /**
     * 行为码:jc.sms.sendVerCode
     *根据类型发送短信
     */
    String SEND_VER_CODE = "jc.sms.sendVerCode";
    /**
     * 行为码:jc.register
     *	会员注册
     */
    String API_REGISTER = "jc.register";
    /**
     * 行为码:jc.login
     *	登录
     */
    String API_LOGIN = "jc.login";
    /**
     * 行为码:jc.password.find
     *	找回密码(短信验证码)
     */
    String API_FORGET_PASSWORD = "jc.password.find";

    /**
     * 行为码:device.saveOrUpdate
     *	上传设备信息至服务器
     */
    String UPLOAD_DEVICE_INFO = "device.saveOrUpdate";

    /**商城运营的接口*/
    /**
     * 行为码:finance.trade.stat
     *	运营统计接口
     */
    String FINANCE_TRADE_STAT = "finance.trade.stat";

    /**
     * 行为码: app.jc.redStarValue.get
     * 获取红星基础值和红星已激活值
     */
    String RED_STAR_VALUE_GET = "app.jc.redStarValue.get";

    /**
     * 行为码: domain.score.get.all
     * 积分查询
     */
    String DOMAIN_SCORE_GET_ALL = "domain.score.get.all";

    /**
     * 行为码: domain.score.log.get
     * 获取积分流水记录
     */
    String DOMAIN_SCORE_LOG_GET = "domain.score.log.get";

    /**用户信息修改的接口*/
    /**
     * 行为码:jhd.user.password.update
     *	登录密码修改：
     */
    String MODIFY_LOGIN_PASSWORD = "jhd.user.password.update";
    /**
     * 行为码:domain.user.common.address.update
     *	修改用户收货地址
     */
    String UPDATE_ADDRESS = "domain.user.common.address.update";


    /**
     * 行为码:domain.account.common.updateByCondition
     *	修改会员账户信息接口
     */
    String UPDATE_ACCOUNT_INFO = "domain.account.common.updateByCondition";

    /**交易接口*/
    /**
     * 行为码:trade.queryCartItemApp
     *	查询购物车项
     */
    String QUERY_SHOPPING_CART = "trade.queryCartItemApp";
    /**
     * 行为码:trade.order.queryMyOrder
     *	查询个人订单列表
     */
    String QUERY_ORDER = "trade.order.queryMyOrder";
    /**
     * 行为码:trade.order.get
     *	订单详情
     */
    String QUERY_ORDER_DETAIL = "trade.order.get";
    /**
     * 行为码: trade.addCartItem
     *	添加购物车项
     */
    String ADD_CART = "trade.addCartItem";
    /**
     * 行为码: trade.changeCartItemById
     *	修改购物车项
     */
    String CHANGE_CART = "trade.changeCartItemById";
    /**
     * 行为码: trade.removeCartItemByIdBatch
     *	移除购物车项
     */
    String DELETE_CART = "trade.removeCartItemByIdBatch";

    /**
     * 行为码:trade.order.confirmOrder
     *	确认订单
     */
    String CONFIRM_ORDER = "trade.order.confirmOrder";
    /**
     * 行为码:trade.order.createOrderForm
     *	创建订单
     */
    String CREATE_ORDER = "trade.order.createOrderForm";

    /**财务接口*/
    /**
     * 行为码:finance.acccount.pwd.update
     *	修改交易密码
     */
    String MODIFY_PAY_PASSWORD = "finance.acccount.pwd.update";


    /**
     * 行为码:finance.acccount.pwd.set
     *	设置交易密码
     */
    String SET_PAY_PASSWORD = "finance.acccount.pwd.set";


    /**
     * 行为码:finance.acccount.query
     *	查询余额
     */
    String FINANCE_ACCOUNT_QUERY = "finance.acccount.query";

    /**余额支付*/
    String PAY_BY_BALANCE = "finance.pay.balance";
    /**第三方支付*/
    String PAY_BY_THIRD = "finance.pay.thirdparty";
    /**
     * 行为码:finance.third.account.page
     *	查询绑定银行卡列表
     */
    String BANK_CARD_LIST = "finance.third.account.page";
    /**
     * 行为码:finance.third.account.add
     *	绑定银行卡
     */
    String ADD_BANK_CARD_LIST = "finance.third.account.add";


    /**用户中心类接口*/
    /**
     * 行为码:user.account.queryRecommendedAccounts
     *	查询推荐人
     */
    String USER_ACCOUNT_QUERYRECOMMMEND = "user.account.queryRecommendedAccounts";
    /**
     * 行为码:finance.third.account.del
     *  删除用户银行卡绑定信息
     */
    String DELETE_BANK_CARD_LIST = "finance.third.account.del";

    /**
     * 行为码:user.common.address.selectByUserIds
     *  查询会员收货地址(多个用户-全部)
     */
    String ADDRESS_LIST = "user.common.address.selectByUserIds";

    /**
     * 行为码:user.common.address.selectByCondition
     *	查询会员收货地址(多个用户)
     */
    String ADDRESS_LIST_BY_CONDITION = "user.common.address.selectByCondition";

    /**
     * 行为码:finance.withdraw.page
     *	分页查询取现记录
     */
    String FINANCE_WITHDRAW_PAGE = "finance.withdraw.page";

    /**
     * 行为码:domain.user.common.address.add
     *	添加用户收货地址
     */
    String ADD_ADDRESS = "domain.user.common.address.add";

    /**
     * 行为码:domain.user.common.address.delete
     *	删除用户收货地址
     */
    String DELETE_ADDRESS = "domain.user.common.address.delete";

}
