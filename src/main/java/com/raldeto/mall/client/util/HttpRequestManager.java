/*
 * Builds the app's calls to the backend, one static method per call, on top of a shared HTTP
 * client that initialize configures once. Each method picks a verb with HTTP.get, put, post or
 * delete, names the remote api and adds parameters, sometimes adding setHierarchy, setCommandKey,
 * setRawKey or addSignMap, and then calls sign(). What happens next depends on the return type.
 * Methods that return RequestBuilder leave running the request to the caller, and most of those
 * are paged lists. Methods that return an Observable end in rxRequest(), and queryBannarByChannal
 * runs at once with a callback. The account id and token are read from ProfileStrorageUtil when
 * each method runs, so every call uses whatever is stored at that moment.
 */
package com.raldeto.mall.client.util;

import android.content.Context;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.builder.ParamsBuilder;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.common.http.handler.HttpConfigController;
import com.raldeto.common.http.util.UploadException;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.model.DeviceUUIDRequest;
import com.raldeto.mall.client.module.front.model.ForgetRequest;
import com.raldeto.mall.client.module.front.model.ImproveRequest;
import com.raldeto.mall.client.module.front.model.LoginRequest;
import com.raldeto.mall.client.module.front.model.RegisterRequest;
import com.raldeto.mall.client.module.front.model.ResetPayPasswordRequest;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.module.person.bean.CreateOrderRequestBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, so callers use it without an instance; every request method depends
 * on the configuration set by initialize.
 */
public class HttpRequestManager implements URL {

    /**
     * Installs a single HttpConfigController on HTTP, so the client consults these callbacks for
     * its session, context and time offset; it captures appContext in the anonymous class for the
     * context() callback.
     */
    public static void initialize(final Context appContext) {
        HTTP.setConfigController(new HttpConfigController() {

            @Override
            public boolean networkCheck() {
                return false;
            }

            @Override
            public void showFailedTip(int errorType) {

            }

            @Override
            public boolean unitHandle(String response) {
                return true;
            }

            @Override
            public Map<String, Object> unitParams() {
                return null;
            }

            // Reads the access token on each invocation instead of capturing it here, so a token
            // stored after login is returned on the next call without calling initialize again.
            @Override
            public String session() {
                return ProfileStrorageUtil.getAccessToken();
            }

            @Override
            public Context context() {
                return appContext;
            }

            // Hands the client the time offset that App keeps, read afresh on each call like the
            // session.
            @Override
            public long diffTimestamp() {
                return App.getDiffTimestamp();
            }
        });
    }

    /**
     * Tag for the Logger.d calls, which appear only in doSearchMerchant and doSearchMerchantNew.
     */
    private static final String LOG_TAG = "HttpRequestManager";


    /**
     * Unlike queryBannerInfo, this sends the request immediately through request(callback) with
     * the version fixed to "1.0", and the result arrives in the DataCallback instead of an
     * Observable.
     */
    public static void queryBannarByChannal(int bannerType, DataCallback
            callback) {
        HTTP.get()
                .api("advertisement.banner.selectBannerByChannel")
                .addParam("bannerType", bannerType)
                .addParam("version", "1.0")
                .setCommandKey("command")
                .sign()
                .request(callback);
    }


    public static RequestBuilder querySuggestGoods() {
        return null;
    }



    /**
     * Updates the current account's profile by id, and the caller must run the returned builder.
     */
    public static RequestBuilder updateUserInfo(String name, String avatarUrl) {
        ParamsBuilder paramsBuilder = HTTP.put().api("domain.account.common.updateByCondition")
                .addParam("id", ProfileStrorageUtil.getAccountId());
        // Null or empty values are skipped, so each field is changed only when given; with both
        // empty, the request carries just the id.
        if (!TextUtils.isEmpty(name)) {
            paramsBuilder.addParam("nickname", name);
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            paramsBuilder.addParam("avatar", avatarUrl);
        }

        // Hierarchy and command key are set after every optional field is added, so that sign()
        // sees the final parameter set.
        return paramsBuilder
                .setHierarchy(1)
                .setCommandKey("updateCondition").sign();
    }


    /**
     * Uses the same update api as updateUserInfo, but sends the new mobile and its verification
     * code instead of profile fields.
     */
    public static RequestBuilder updatePhone(String code, String phone) {
        return HTTP.put().api("domain.account.common.updateByCondition")
                .addParam("id", ProfileStrorageUtil.getAccountId())
                .addParam("mobile", phone)
                .addParam("verCode", code)
                .setHierarchy(1)
                .setCommandKey("updateCondition").sign();
    }
    /**
     * Blocks until the upload finishes, so it must run off the main thread, as the annotation
     * marks. The file at path is compressed first, and the result is the list of strings that
     * execute() returns. A failed upload surfaces as UploadException.
     */
    @WorkerThread
    public static List<String> uploadAvatar(String path) throws UploadException {
        return HTTP.upload(App.get())
                .businessId(11001)
                .compress()
                .put(new File(path))
                .execute();
    }


    /**
     * Asks for top-level (level 1) active commodity categories; requestAllCategory fetches the
     * same type as a tree instead.
     */
    public static Observable<String> queryFirstCategory() {
        return HTTP.get()
                .api("dictionary.queryDictionaryListByTypeAndLevel")
                .addParam("activeState", 1)
                .addParam("type", "commodity_type")
                .addParam("level", 1)
                .setHierarchy(0)
                .sign()
                .rxRequest();
    }


    /**
     * Returns the whole active commodity_type category tree in one response, with no level filter.
     */
    public static Observable<String> requestAllCategory() {
        return HTTP.get()
                .api("dictionary.queryDictionaryTreeByType")
                .addParam("activeState", 1)
                .addParam("type", "commodity_type")
                .setHierarchy(0)
                .sign()
                .rxRequest();
    }
    /**
     * Fetches one goods record by its id, and the id is passed through unchanged.
     */
    public static Observable<String> requestGoodsDetail(String id) {
        return HTTP.get()
                .api("domain.goods.findGoodsByIdToAPP")
                .addParam("goodsId", id)
                .setHierarchy(0)
                .sign()
                .rxRequest();
    }


    /**
     * Cursor paging: nextIndex is passed as cursor with a fixed page size of 20, so the caller
     * passes the next cursor from the previous page to load more.
     */
    public static RequestBuilder requestShopCart(String nextIndex) {
        return HTTP.get()
                .api("trade.queryCartItemApp")
                .addParam("cursor", nextIndex)
                .addParam("pageSize",20)
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .sign();
    }


    /**
     * Sets the cart line to the absolute count given rather than adding to it; the line's id and
     * goodsId come from item.
     */
    public static Observable<String> modifyShoppingCartItemNum(ShoppingCartBean item, int count) {
        return HTTP.put().api("trade.changeCartItemById")
                .addParam("id", item.id)
                .addParam("count", count)
                .addParam("goodsId", item.goodsId)
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .setCommandKey("cartItem")
                .sign().rxRequest();
    }

    /**
     * Turns the selected cart lines into one order request; the receiver fields come from
     * addressBean and the buyer from the stored user info.
     */
    public static Observable<String> createOrder(AddressBean addressBean, List<ShoppingCartBean> datas) {
        List<CreateOrderRequestBean> list = new ArrayList<>();
        // Each cart line maps to one CreateOrderRequestBean with count copied to amount. For
        // example, lines with counts 3 and 1 become two beans with amount 3 and 1. An empty list
        // sends an empty goodsPropertyList, and a null datas throws at the loop.
        for (ShoppingCartBean data : datas) {
            CreateOrderRequestBean bean = new CreateOrderRequestBean();
            bean.goodsId = data.goodsId;
            bean.amount = data.count;
            bean.saleAttributes = data.cartItemAttrs;
            list.add(bean);
        }
        // The address goes through addressBean.getAddress() rather than a raw field, so any
        // formatting it applies reaches the server.
        return HTTP.post()
                .api("trade.order.createOrderForm")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("address", addressBean.getAddress())
                .addParam("mobileNo", addressBean.mobile)
                .addParam("receiverName", addressBean.receiver)
                .addParam("buyerAccount", ProfileStrorageUtil.getUserInfo().accountCommonDTO.account)
                .addParam("sellerAccount", "")
                .addParam("postalCode", addressBean.postCode)
                .addParam("goodsPropertyList", list)
                .sign().rxRequest();
    }
    /**
     * Pays order id from the account balance. The payment password is sent only as its MD5 hex
     * digest, and the caller runs the returned builder.
     */
    public static RequestBuilder payByBalance(int payWay, String psw, String id) {
        return HTTP.post().api("finance.pay.balance")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("id", id)
                .addParam("pwd", MD5.hexdigest(psw))
                .addParam("payWay", payWay).setHierarchy(2)
                .sign();
    }

    /**
     * Sends the payNo of the pay DTO as id, not an order id, together with the chosen third-party
     * pay way.
     */
    public static RequestBuilder payByThird(OrderPayAppDTO orderPayAppDTO, int thirdPayWay) {
        return HTTP.post().api("finance.pay.thirdparty")
                .addParam("id", orderPayAppDTO.payNo)
                .addParam("payWay", thirdPayWay)
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .setHierarchy(2)
                .sign();
    }

    /**
     * Filters the current account's orders by status with cursor paging.
     */
    public static RequestBuilder queryMyOrderByState(int status, String cursor) {
        return HTTP.get().api("trade.order.queryMyOrder")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("status", status)
                .addParam("cursor", cursor)
                .addParam("pageSize", 10)// 每次查询10条数据
                .sign();
    }

    /**
     * Both the old and the new payment password are sent as MD5 hex digests, with command key
     * "command" and raw key "rawRequest", like setPayPassword.
     */
    public static Observable<String> modifyPayPassword(String srcPsw, String destPsw) {
        return HTTP.put().api("finance.acccount.pwd.update")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("newPwd", MD5.hexdigest(destPsw))
                .addParam("oldPwd", MD5.hexdigest(srcPsw)).setHierarchy(2)
                .setCommandKey("command")
                .setRawKey("rawRequest")
                .sign().rxRequest();
    }
    /**
     * Changes the login password on its own api. It uses command key "request" and sets no
     * hierarchy or raw key, unlike modifyPayPassword, and both passwords are MD5 hex digests.
     */
    public static Observable<String> modifyLogingPassword(String srcPsw, String destPsw) {
        return HTTP.post()
                .api("jhd.user.password.update")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("newPassword", MD5.hexdigest(destPsw))
                .addParam("oldPassword", MD5.hexdigest(srcPsw))
                .setCommandKey("request")
                .sign().rxRequest();
    }
    /**
     * Sets the first payment password and shares its key setup with modifyPayPassword; only the
     * digest of the password leaves the device.
     */
    public static Observable<String> setPayPassword(String password) {
        return HTTP.post().api("finance.acccount.pwd.set")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("password", MD5.hexdigest(password)).setHierarchy(2)
                .setCommandKey("command")
                .setRawKey("rawRequest")
                .sign().rxRequest();
    }

    /**
     * Removes a single cart line through a batch api by wrapping the id in a one-element array.
     */
    public static Observable<String> deleteShoppingCartItem(String  id) {
        // For example, id "a1" becomes ["a1"]; the array is sent as "ids", and its unescaped JSON
        // is registered under the same key with addSignMap before sign().
        String[] ids = {id};
        return HTTP.delete().api("trade.removeCartItemByIdBatch")
                .addParam("ids", ids).setHierarchy(0)
                .addSignMap("ids", HSON.toJsonWithoutEscape(ids))
                .sign().rxRequest();
    }

    /**
     * Uses since/limit paging with 20 items, not cursor/pageSize, and wraps the single categoryId
     * in an array for categoryIds.
     */
    public static RequestBuilder requestGoodsList(String newsIndex, String categoryId) {
        return HTTP.get().api("domain.goods.queryGoodsToApp")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("since", newsIndex)
                .addParam("limit", 20)
                .addParam("categoryIds", new String[]{categoryId})
                .sign();
    }

    /**
     * Lists every receiver address for the current account, which is sent as userId.
     */
    public static Observable<String> requestAddressList() {
        return HTTP.get().api("user.common.address.selectByCondition")
                .addParam("userId", ProfileStrorageUtil.getAccountId())
                .addParam("type", "Receiver_Address")
                .setHierarchy(1).setCommandKey("selectCondition")
                .sign().rxRequest();
    }

    /**
     * Same query as requestAddressList plus isDefault 1, so only addresses flagged as default come
     * back.
     */
    public static Observable<String> requestDefaultAddressList() {
        return HTTP.get().api("user.common.address.selectByCondition")
                .addParam("userId", ProfileStrorageUtil.getAccountId())
                .addParam("isDefault", 1)
                .addParam("type", "Receiver_Address")
                .setHierarchy(1).setCommandKey("selectCondition")
                .sign().rxRequest();
    }



    /**
     * The account id is nested inside a "condition" map, while page number and size (20) stay
     * top-level, as in the other finance page queries.
     */
    public static RequestBuilder requestBankCardList(int pageIndex) {
        HashMap<String,String> params = new HashMap<>();
        params.put("accountId",ProfileStrorageUtil.getAccountId());
        return HTTP.get().api("finance.third.account.page")
                .addParam("condition",params)
                .addParam("currentPage", pageIndex)
                .addParam("pageSize", 20)
                .setHierarchy(2)
                .sign();
    }

    /**
     * Deletes a card with the DELETE verb at hierarchy 0.
     */
    public static Observable<String> deleteBankCard(String cardId){
        return HTTP.delete().api("finance.third.account.del")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("id", cardId).setHierarchy(0)
                .sign().rxRequest();
    }
    /**
     * Same api and parameters as deleteBankCard but sent with the PUT verb, so callers choose
     * between them by the verb the server accepts.
     */
    public static Observable<String> deleteBankCardNew(String cardId){
        return HTTP.put().api("finance.third.account.del")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("id", cardId).setHierarchy(0)
                .sign().rxRequest();
    }

    /**
     * payWay is sent as accountType and cardNumber as account, so the server field names differ
     * from these parameter names.
     */
    public static Observable<String> addBankCard(String cardNumber,
                                  String cardHolder, int payWay, String bank){
        return HTTP.post().api("finance.third.account.add")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("account", cardNumber)
                .addParam("accountName", cardHolder)
                .addParam("accountType", payWay)
                .addParam("bankName", bank).setHierarchy(2)
                .sign().rxRequest();
    }

    /**
     * Builds the cart item as a map sent under "cartItem". The map's unescaped JSON is also
     * registered with addSignMap under the same key.
     */
    public static Observable<String> addToShoppingCart(GoodsDetailBean item, int number, List<GoodsDetailBean.SaleAttributesBean> data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", ProfileStrorageUtil.getAccountId());
        params.put("goodsId", item.id);
        // cartItemAttrs is omitted entirely when no attributes are given, rather than sent as
        // null.
        if(data != null){
            params.put("cartItemAttrs", data);
        }
        // The quantity is sent as a string; number 2 becomes "2".
        params.put("count", "" + number);
        // addSignMap is called after every entry is in params, so the JSON matches the map that is
        // sent.
        return HTTP.post().api("trade.addCartItem").addParam("cartItem", params).setHierarchy(0)
                .addSignMap("cartItem", HSON.toJsonWithoutEscape(params))
                .sign().rxRequest();
    }


    /**
     * Observable form of the banner query that lets the caller choose the version.
     */
    public static Observable<String> queryBannerInfo(String version, int bannerType) {
        return HTTP.get().api("advertisement.banner.selectBannerByChannel")
                .addParam("version", version)
                .addParam("bannerType", bannerType)
                .setCommandKey("command")
                .sign().rxRequest();
    }

    /**
     * Same dictionary tree query as requestAllCategory but for merchant_type.
     */
    public static Observable<String> queryMerchantCategory() {
        return HTTP.get().api("dictionary.queryDictionaryTreeByType")
                .addParam("activeState", 1)
                .addParam("type", "merchant_type")
                .setHierarchy(0)
                .sign()
                .rxRequest();
    }


    /**
     * Pages merchants near latitude/longitude with optional filters, using a cursor and a
     * caller-chosen pageSize.
     */
    public static Observable<String> doSearch(String categoryType, String accountId, double
            latitude, double longitude, String city,
                               String district, String position, String shopName, String nextIndex, int pageSize) {
        // "全城" (whole city) means no district filter
        return HTTP.get().api("merchant.queryPageMerchant")
                .addParam("type", categoryType)
                .addParam("accountId", accountId)
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("position", position)
                .addParam("city", city)
                .addParam("district", "全城".equals(district)? null : district)
                .addParam("name", shopName)
                .addParam("cursor", nextIndex)
                .addParam("pageSize", pageSize)
                .setCommandKey("command")
                .setHierarchy(1)
                .sign()
                .rxRequest();
    }

    /**
     * Builds the same merchant query as doSearch but returns the builder, so the caller runs it.
     * It maps "全城" to null in the same way.
     */
    public static RequestBuilder doSearchMerchant(String categoryType, String accountId, double
            latitude, double longitude, String city,
                                  String district, String position, String shopName, String
                                          nextIndex, int pageSize) {
        ParamsBuilder params = HTTP.get().api("merchant.queryPageMerchant")
                .addParam("type", categoryType)
                .addParam("accountId", accountId)
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("position", position)
                .addParam("city", city)
                .addParam("district", "全城".equals(district)? null : district)
                .addParam("name", shopName)
                .addParam("cursor", nextIndex)
                .addParam("pageSize", pageSize)
                .setCommandKey("command")
                .setHierarchy(1);
        // Logs the query values before signing; the district logged is the mapped value actually
        // sent.
        Logger.d(LOG_TAG , "type:" + categoryType + " accountId:" + accountId + " latitude:" +
                latitude + " longitude:" + longitude + " position:" + position + " city:" + city
                + " district:" + ("全城".equals(district)? null : district) + " name:" + shopName +
                " cursor:" + nextIndex);
        // sign() runs after logging and ends the chain, returning the builder to the caller.
        return params.sign();
    }

    /**
     * Variant with no coordinates: latitude and longitude are sent as null, so results rely on
     * city, district and position.
     */
    public static RequestBuilder doSearchMerchantNew(String categoryType, String accountId, String
            city,
                                                     String district, String position, String shopName, String
                                                             nextIndex, int pageSize) {
        ParamsBuilder params = HTTP.get().api("merchant.queryPageMerchant")
                .addParam("type", categoryType)
                .addParam("accountId", accountId)
                .addParam("latitude", null)
                .addParam("longitude", null)
                .addParam("position", position)
                .addParam("city", city)
                .addParam("district", "全城".equals(district)? null : district)
                .addParam("name", shopName)
                .addParam("cursor", nextIndex)
                .addParam("pageSize", pageSize)
                .setCommandKey("command")
                .setHierarchy(1);
        Logger.d(LOG_TAG , "type:" + categoryType + " accountId:" + accountId + " latitude:" +
                null + " longitude:" + null + " position:" + position + " city:" + city
                + " district:" + ("全城".equals(district)? null : district) + " name:" + shopName +
                " cursor:" + nextIndex);
        return params.sign();
    }

    /**
     * Takes the merchant id from the bean's mId and adds the current account id.
     */
    public static Observable<String> queryMerchantDetail(MerchantBean merchant) {
        return HTTP.get().api("merchant.app.get")
                .addParam("merchantId", merchant.mId)
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .setCommandKey("command")
                .setHierarchy(1)
                .sign()
                .rxRequest();
    }

    /**
     * Copies every DeviceUUIDRequest field one-to-one into the request under the same names, then
     * sends it with command key "devicesInfoCommand" and raw key "rawRequest".
     */
    public static Observable<String> uploadDeviceInfo(DeviceUUIDRequest request) {
        return HTTP.post()
                .api("device.saveOrUpdate")
                .addParam("deviceUid", request.deviceUid)
                .addParam("deviceName", request.deviceName)
                .addParam("deviceType", request.deviceType)
                .addParam("deviceModel", request.deviceModel)
                .addParam("imei", request.imei)
                .addParam("deviceSdkVersion", request.deviceSdkVersion)
                .addParam("mac", request.mac)
                .addParam("deviceSn", request.deviceSn)
                .addParam("androidId", request.androidId)
                .addParam("displayScreenWidth", request.displayScreenWidth)
                .addParam("displayScreenHeight", request.displayScreenHeight)
                .addParam("displayDpi", request.displayDpi)
                .addParam("appName", request.appName)
                .addParam("appVersion", request.appVersion)
                .addParam("appStage", request.appStage)
                .addParam("appDistribution", request.appDistribution)
                .addParam("accountId", request.accountId)
                .setCommandKey("devicesInfoCommand")
                .setHierarchy(2).setRawKey("rawRequest").sign().rxRequest();
    }

    /**
     * Only the password is hashed (MD5 hex); the account, invitation code, region and device id
     * are sent as given.
     */
    public static Observable<String> registerAccount(RegisterRequest request) {
        return HTTP.post().api("jc.register")
                .addParam("password", MD5.hexdigest(request.password))
                .addParam("invitationCode", request.invitationCode)
                .addParam("role", request.role)
                .addParam("registerType", request.registerType)
                .addParam("account", request.account)
                .addParam("verCode", request.verCode)
                .addParam("city", request.city)
                .addParam("district", request.district)
                .addParam("deviceUid", request.deviceUid)
                .addParam("province", request.province)
                .addParam("openId", request.openId)
                .addParam("origin", request.origin)
                .setCommandKey("request")
                .sign().rxRequest();
    }

    /**
     * The declared type is ObservableSource, which Observable implements, so callers can pass it
     * to operators such as flatMap. Unlike login and registerAccount, the deviceUid is hashed with
     * MD5 here.
     */
    public static ObservableSource<String> sendVerifyCode(SmsRequest smsModel) {
        return HTTP.post().api("jc.sms.sendVerCode")
                .addParam("deviceUid", MD5.hexdigest(smsModel.deviceUid))
                .addParam("mobile", smsModel.mobile)
                .addParam("domain", smsModel.domain)
                .setCommandKey("request")
                .sign().rxRequest();
    }

    /**
     * Adds one address by wrapping it in a one-element list. The JSON of the list is registered
     * with addSignMap under "addressList", matching the value sent.
     */
    public static Observable<String> addAddressToServer(AddressBean item) {
        List<AddressBean> list = new ArrayList<>();
        list.add(item);
        return HTTP.post().api("domain.user.common.address.add")
                .addParam("addressList", list).setHierarchy(0)
                .addSignMap("addressList", HSON.toJson(list))
                .sign().rxRequest();
    }

    /**
     * Same single-item list pattern as addAddressToServer, but the key is "address" and the verb
     * is PUT.
     */
    public static Observable<String> editAddressToServer(AddressBean item) {
        List<AddressBean> list = new ArrayList<>();
        list.add(item);
        return HTTP.put().api("domain.user.common.address.update")
                .addParam("address", list).setHierarchy(0)
                .addSignMap("address", HSON.toJson(list))
                .sign().rxRequest();
    }
    /**
     * Deletes by id only: item.id is wrapped in a one-element list under "addressId", and its JSON
     * is registered for signing.
     */
    public static Observable<String> deleteAddress(AddressBean item) {
        List<String> list = new ArrayList<>();
        list.add(item.id);
        return HTTP.delete().api("domain.user.common.address.delete")
                .addParam("addressId", list).setHierarchy(0)
                .addSignMap("addressId", HSON.toJson(list))
                .sign().rxRequest();
    }

    /**
     * The password leaves the device only as an MD5 hex digest, under command key "login". It
     * returns ObservableSource like sendVerifyCode.
     */
    public static ObservableSource<String> login(LoginRequest request) {
        return HTTP.post().api("jc.login")
                .addParam("loginType", request.loginType)
                .addParam("account", request.account)
                .addParam("password", MD5.hexdigest(request.password))
                .addParam("deviceUid", request.deviceUid)
                .setCommandKey("login")
                .sign().rxRequest();
    }

    /**
     * Sets a new login password after verification by code; the new password is sent hashed.
     */
    public static Observable<String> resetPassword(ForgetRequest request) {
        return HTTP.post().api("jc.password.find")
                .addParam("account", request.account)
                .addParam("password", MD5.hexdigest(request.password))
                .addParam("verCode", request.verCode)
                .setCommandKey("request")
                .sign().rxRequest();
    }

    /**
     * Sends the account id, hashed login password, phone and code at hierarchy 2, with no command
     * key set.
     */
    public static Observable<String> resetPayPassword(ResetPayPasswordRequest request) {
        return HTTP.post().api("jc.password.find")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("loginPwd", MD5.hexdigest(request.loginPwd))
                .addParam("mobilePhone", request.mobilePhone)
                .addParam("verCode", request.verCode)
                .setHierarchy(2)
                .sign().rxRequest();
    }

    /**
     * Takes the fund account id from the caller instead of reading the stored account id.
     */
    public static Observable<String> queryAccountFinance(String fundAccountId) {
        return HTTP.get().api("finance.acccount.query")
                .addParam("accountId", fundAccountId).setHierarchy(0)
                .sign().rxRequest();
    }

    /**
     * vcCode is sent as type, with the caller's account id and role.
     */
    public static Observable<String> queryTotalRedStar(String accountId, int role, int vcCode) {
        return HTTP.get().api("domain.score.get.type")
                .addParam("accountId", accountId)
                .addParam("role", role)
                .addParam("type", vcCode).setHierarchy(0)
                .sign().rxRequest();
    }

    /**
     * Five-argument overload that pages the score log by type and role; the overload with status
     * uses a different api.
     */
    public static RequestBuilder createRedStarRequestBuild(String fundAccountId, int
            role, int redStarCodeInt, int pageIndex, int pageSize) {
        return HTTP.get().api("domain.score.log.get.type")
                .addParam("accountId", fundAccountId)
                .addParam("pageSize", pageSize)
                .addParam("type", redStarCodeInt)
                .addParam("role", role)
                .addParam("pageIndex", pageIndex).setHierarchy(0)
                .sign();
    }

    /**
     * Adds a status filter and targets the ".status" variant of the score log api, with the same
     * paging keys.
     */
    public static RequestBuilder createRedStarRequestBuild(String fundAccountId, int
            role, int redStarCodeInt, int status, int pageIndex, int pageSize) {
        return HTTP.get().api("domain.score.log.get.type.status")
                .addParam("accountId", fundAccountId)
                .addParam("pageSize", pageSize)
                .addParam("type", redStarCodeInt)
                .addParam("role", role)
                .addParam("status", status).addParam("pageIndex", pageIndex)
                .setHierarchy(0).sign();
    }

    /**
     * The status string is put into the condition map as withdrawStatusList. The account id is
     * sent both in the map and top-level, and tradeType is fixed.
     */
    public static RequestBuilder createBuybackRequestBuild(String status, int pageIndex, int
            pageSize) {
        java.util.Map<String, Object> params = new HashMap<>();
        params.put("accountId", ProfileStrorageUtil.getAccountId());
        params.put("tradeType", 210);
        params.put("withdrawStatusList",status);
        return HTTP.get().api("finance.withdraw.page")
                .addParam("condition", params)
                .addParam("currentPage", pageIndex)
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("pageSize", pageSize)
                .setHierarchy(1).sign();
    }

    /**
     * Looks up logistics messages by delivery number, sent as deliverNumber.
     */
    public static Observable<String> queryDeliveryPath(String deliveryNo) {
        return HTTP.get().api("logistics.message.queryLogisticsMessage")
                .addParam("deliverNumber", deliveryNo)
                .setHierarchy(0).sign().rxRequest();
    }

    /**
     * Uses PUT to confirm the order for the current account. orderNo is sent as orderId, and no
     * hierarchy is set.
     */
    public static Observable<String> queryConfirmOrder(String orderNo) {
        return HTTP.put().api("trade.order.confirmOrder")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("orderId", orderNo).sign().rxRequest();
    }

    /**
     * Fetches one order's details; orderNo is sent as id.
     */
    public static Observable<String> queryOrderDetail(String orderNo) {
        return HTTP.get().api("trade.order.get")
                .addParam("id", orderNo).setHierarchy(0)
                .sign().rxRequest();
    }
    /**
     * Reads the goods_home_page dictionary at level "0"; the level is passed as a string here.
     */
    public static Observable<String> queryDefaultConfig() {
        return HTTP.get().api("dictionary.queryDictionaryListByTypeAndLevel")
                .addParam("activeState", 1)
                .addParam("type", "goods_home_page")
                .addParam("level", "0")
                .setHierarchy(0)
                .sign()
                .rxRequest();
    }

    /**
     * Sends the dates array as enableDates and registers its JSON under the same key with
     * addSignMap.
     */
    public static Observable<String> queryRedStarValue(String[] valueList) {
        return HTTP.get().api("app.jc.redStarValue.get")
                .addParam("enableDates", valueList)
                .addSignMap("enableDates",HSON.toJson(valueList))
                .setHierarchy(0).sign().rxRequest();
    }

    /**
     * selectedCurrency is sent as payWay, and the account id comes from the caller.
     */
    public static Observable<String> queryFinanceTradeStat(String accountId, int selectedCurrency) {
        return HTTP.get().api("finance.trade.stat")
                .addParam("accountId", accountId)
                .addParam("payWay", selectedCurrency).sign().rxRequest();
    }



    /**
     * Pages trades of one type, given as vcCode. Type and account id go in the condition map, and
     * paging stays top-level.
     */
    public static RequestBuilder queryFinanceTradePage(int vcCode, int pageIndex, int pageSize) {
        java.util.Map<String, Object> params = new HashMap<>();
        params.put("accountId", ProfileStrorageUtil.getAccountId());
        params.put("tradeType", vcCode);
        return HTTP.get().api("finance.trade.page")
                .addParam("condition", params)
                .addParam("currentPage", pageIndex)
                .addParam("pageSize", pageSize).setHierarchy(2).sign();
    }

    /**
     * Same as the three-argument overload plus dayCode inside the condition map, which narrows the
     * page by that code.
     */
    public static RequestBuilder queryFinanceTradePage(int vccode, int dayCode, int pageIndex, int
            pageSize) {
        java.util.Map<String, Object> params = new HashMap<>();
        params.put("accountId", ProfileStrorageUtil.getAccountId());
        params.put("tradeType", vccode);
        params.put("dayCode", dayCode);
        return HTTP.get().api("finance.trade.page")
                .addParam("condition", params)
                .addParam("currentPage", pageIndex)
                .addParam("pageSize", pageSize).setHierarchy(2).sign();
    }

    /**
     * Pages balance records of one virtual currency account, which is nested in the condition map
     * with the current account id.
     */
    public static RequestBuilder queryMyPeaPage(String virtualCurrencyAccountId, int pageIndex, int pageSize) {
        java.util.Map<String, Object> params = new HashMap<>();
        params.put("accountId", ProfileStrorageUtil.getAccountId());
        params.put("virtualCurrencyAccountId", virtualCurrencyAccountId);
        return HTTP.get().api("finance.balance.page")
                .addParam("condition", params)
                .addParam("currentPage", pageIndex)
                .addParam("pageSize", pageSize).setHierarchy(2).sign();
    }


    /**
     * amount is passed through as a string, and the payment password is sent as its MD5 hex
     * digest.
     */
    public static Observable<String> payDonate(String accountId, String amount,
                                String psw) {
        return HTTP.post().api("finance.pay.donation")
                .addParam("accountId", accountId)
                .addParam("amount", amount)
                .addParam("pwd", MD5.hexdigest(psw)).sign().rxRequest();

    }

    /**
     * The account name comes from UserManager's account provider rather than ProfileStrorageUtil.
     * The card is sent as thirdAccountId, and the password is hashed.
     */
    public static Observable<String> doWithdraw(String accountId, String pwd, String amount, String
            cardId) {
        return HTTP.post().api("finance.withdraw.jc")
                .addParam("accountId", accountId)
                .addParam("account", UserManager.getInstance().getAccountProvider().accountCommonDTO.account)
                .addParam("amount", amount)
                .addParam("password", MD5.hexdigest(pwd))
                .addParam("thirdAccountId", cardId)
                .sign().rxRequest();
    }
    /**
     * Sends the caller's sex value under the key "gender"; the record to update is picked by
     * request.id.
     */
    public static Observable<String> uploadImproveUserInfo(ImproveRequest request) {
        return HTTP.put().api("user.user-common.userCommon.update")
                .addParam("email", request.email)
                .addParam("identityNum", request.identityNum)
                .addParam("gender", request.sex)
                .addParam("realName", request.realName)
                .addParam("identityType", request.identityType)
                .addParam("id", request.id)
                .setCommandKey("userCommon")
                .sign().rxRequest();
    }

    public static Observable<String> queryRecommendInfo(String accountId, int assetType, String invitationCode) {
        return null;
    }

    /**
     * Sends the same default-address query as requestDefaultAddressList, plus the given version
     * parameter.
     */
    public static Observable<String> queryUpdata(String version) {
        return HTTP.get().api("user.common.address.selectByCondition")
                .addParam("userId", ProfileStrorageUtil.getAccountId())
                .addParam("version", version)
                .addParam("isDefault", 1)
                .addParam("type", "Receiver_Address")
                .setHierarchy(1).setCommandKey("selectCondition")
                .sign().rxRequest();
    }

}
