/*
 * Wraps each server call declared in MyServiceApi in a static method that puts its arguments into
 * a key-value map, sends it and hands the reply to the caller's BaseObserver. All methods share
 * one MyServiceApi proxy, built on first use by getInstance from the HttpRetrofit singleton and
 * kept in a static field. Every request is subscribed on the RxJava io scheduler and its results
 * are observed on the Android main thread, so callers can update views directly in the observer.
 * Some methods take the user id from the login info held by SharedPrefUtil instead of from their
 * arguments.
 */
package com.dallevex.gwfyq.http;

import com.dallevex.gwfyq.bean.AliPayBean;
import com.dallevex.gwfyq.bean.CollectPageBean;
import com.dallevex.gwfyq.bean.InfoContentBean;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.bean.RecommendBean;
import com.dallevex.gwfyq.bean.SearchOrderBean;
import com.dallevex.gwfyq.bean.VipPrice;
import com.dallevex.gwfyq.bean.WxPayBean;
import com.pay.wx.utils.WxUserInfo;
import com.ralvidex.basemodule.mode.BaseSetInfo;
import com.ralvidex.basemodule.mode.LoginBean;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.request.HttpRetrofit;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求类
 */
public class MyHttpRetrofit {

    //是否加密
    private static final boolean isEncrypt = false;

    /**
     * Cached Retrofit proxy for MyServiceApi; null until the first request, then reused by every
     * method below.
     */
    private static MyServiceApi serviceApi;

    //懒加载获取接口实例
    private static MyServiceApi getInstance() {
        // Only the first call creates the proxy and later calls return the same one, so the
        // HttpRetrofit setup is consulted once.
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(MyServiceApi.class);
        }
        return serviceApi;
    }

    /**
     * 获取所需参数
     */
    public static void getConfigAll(BaseObserver<BaseSetInfo> observer) {
        // Empty map, so the endpoint receives no query parameters; the reply is typed as
        // BaseSetInfo.
        HashMap<String, Object> map = new HashMap<>();
        // subscribeOn moves the network call onto an io thread while observeOn delivers results on
        // the main thread; the same chain closes every method in this class.
        getInstance().getConfigAll(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 获取全部配置(未解析的原始数据)
     */
    public static void getConfigAlls(BaseObserver<Object> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Same endpoint as getConfigAll, but the interface declares an Object payload, so the
        // configuration is not mapped to BaseSetInfo.
        getInstance().getConfigAlls(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /** WX-登录 **/
    public static void wxLogin(WxUserInfo userInfo, BaseObserver<LoginBean> observer) {
        // Profile fields from the WeChat user info become the img, name and openId query
        // parameters of the login request.
        Map<String, Object> map = new HashMap<>();
        map.put("img", userInfo.getHeadimgurl());
        map.put("name", userInfo.getNickname());
        map.put("openId", userInfo.getOpenid());
        getInstance().getLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /** 用户-登录  ***/
    public static void userLogin( BaseObserver<LoginBean> observer) {
        // Posts to the same login endpoint as wxLogin but with no parameters at all.
        HashMap<String, Object> map = new HashMap<>();
        getInstance().getLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /** 用户-登录  ***/
    public static void login( String userId, BaseObserver<LoginBean> observer) {
        // Same login endpoint again, keyed only by an existing userId instead of WeChat profile
        // data.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        getInstance().getLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /** 用户-注销  ***/
    public static void deleteUser(BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        // The user id comes from the login info stored by SharedPrefUtil, not from the caller, so
        // a login must have been saved before this runs.
        map.put("userId", SharedPrefUtil.getLoginInfo().getUserId());
        getInstance().deleteUser(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    /** 获取 vip--支付金额  ***/
    public static void getVipPrice(BaseObserver<List<VipPrice>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        getInstance().getVipPrice(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /** 创建订单  ***/
    public static void newOrder(String priceId,BaseObserver<WxPayBean> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("vipPriceId", priceId);
        // Pairs the chosen price with the stored user id; aLiPayOrder, by contrast, sends only
        // vipPriceId.
        map.put("userId", SharedPrefUtil.getLoginInfo().getUserId());
        getInstance().newOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     *  查询订单状态
     */
    public static void searchOrder(String orderId,BaseObserver<SearchOrderBean> observer) {
        Map<String, Object> map = new HashMap<>();
        // Queries the WeChat-pay order endpoint; aLiPaySearchOrder sends the same orderId key to
        // the Alipay endpoint instead.
        map.put("orderId", orderId);
        getInstance().searchOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    /** 创建支付宝订单  ***/
    public static void aLiPayOrder(int priceId,BaseObserver<AliPayBean> observer) {
        Map<String, Object> map = new HashMap<>();
        // priceId is an int here while newOrder takes a String; Retrofit turns either into text
        // when it builds the query string.
        map.put("vipPriceId", priceId);
        getInstance().aLiPayOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    //ali-支付宝查询订单状态
    public static void aLiPaySearchOrder(String orderId,BaseObserver<SearchOrderBean> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        getInstance().aLiPaySearchOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    /**
     * 获取今日推荐 列表
     */
    public static void getEverydayInfoList(BaseObserver<List<RecommendBean>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        getInstance().getEverydayInfoList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 按类型分页获取 信息列表
     */
    public static void getInfoPage(int type, int pageNum, int pageSize, BaseObserver<InfoPageBean> observer) {
        // Example: getInfoPage(1, 2, 20) sends type=1, pageNum=2 and pageSize=20 as query
        // parameters to guwen/getInfoPage.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        getInstance().getInfoPage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 按类型和朝代分页获取 信息列表
     */
    public static void getInfoPageChaodai(int type, String chaoDai, int pageNum, int pageSize, BaseObserver<InfoPageBean> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Same request as getInfoPage plus a filter under the lower-case key chaodai, which
        // differs in case from the parameter name.
        map.put("chaodai", chaoDai);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        getInstance().getInfoPage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 获取 infoId 的内容
     */
    public static void getInfoContent(String infoId,BaseObserver<InfoContentBean> observer) {
        Map<String, Object> map = new HashMap<>();
        // The single key infoId selects the entry whose content is returned as InfoContentBean.
        map.put("infoId", infoId);
        getInstance().getInfoContent(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 获取朝代 列表
     */
    public static void getChaoDaiList(int type, BaseObserver<List<String>> observer) {
        Map<String, Object> map = new HashMap<>();
        // type is the only parameter; the result arrives as a List of String.
        map.put("type", type);
        getInstance().getChaoDaiList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 分页获取 收藏夹内容
     */
    public static void getCollectPage(int type, int pageNum, int pageSize, BaseObserver<CollectPageBean> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        getInstance().getCollectPage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 添加收藏内容
     */
    public static void addCollect(String recordId, int type, BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        // recordId and type together identify what is added; the reply is typed as Object, so no
        // bean is mapped.
        map.put("recordId", recordId);
        map.put("type", type);
        getInstance().addCollect(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 删除指定 收藏id
     */
    public static void delCollect(String collectIds, BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        // All ids go in one collectIds string exactly as the caller formats them; nothing here
        // splits or joins them.
        map.put("collectIds", collectIds);
        getInstance().delCollect(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 保存翻译
     */
    public static void addTranslate(String originalText, int originalTextType, String translateText, int translateTextType, int translateType, BaseObserver<String> observer) {
        Map<String, Object> map = new HashMap<>();
        // Five fields describe the original and translated texts and their kinds; the three int
        // codes pass through unchanged and the reply is a String.
        map.put("originalText", originalText);
        map.put("originalTextType", originalTextType);
        map.put("translateText", translateText);
        map.put("translateTextType", translateTextType);
        map.put("translateType", translateType);
        getInstance().addTranslate(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 删除指定 翻译id
     */
    public static void delTranslate(String translateIds, BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        // As in delCollect, the ids travel as one string value, formatted by the caller.
        map.put("translateIds", translateIds);
        getInstance().delTranslate(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }



}
