package com.dallevex.gwfyq.http;

import com.dallevex.gwfyq.bean.AliPayBean;
import com.dallevex.gwfyq.bean.CollectPageBean;
import com.dallevex.gwfyq.bean.InfoContentBean;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.bean.RecommendBean;
import com.dallevex.gwfyq.bean.SearchOrderBean;
import com.dallevex.gwfyq.bean.VipPrice;
import com.dallevex.gwfyq.bean.WxPayBean;
import com.ralvidex.basemodule.mode.BaseSetInfo;
import com.ralvidex.basemodule.mode.HttpResult;
import com.ralvidex.basemodule.mode.LoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 */
public interface MyServiceApi {

    /** 获取所需参数  ***/
    @POST("api/configAll/getConfigAll")
    Observable<HttpResult<BaseSetInfo>> getConfigAll(@QueryMap Map<String, Object> map);

    /** 获取全部配置(未解析的原始数据)  ***/
    @POST("api/configAll/getConfigAll")
    Observable<HttpResult<Object>> getConfigAlls(@QueryMap Map<String, Object> map);

    /** WX-登录  ***/
    @POST("api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> getLogin(@QueryMap Map<String, Object> map);

    /** 用户-注销  ***/
    @POST("api/users/userLogout")
    Observable<HttpResult<Object>> deleteUser(@QueryMap Map<String, Object> map);


    /** 获取 vip--支付金额  ***/
    @POST("api/vipPrice/getVipPrice")
    Observable<HttpResult<List<VipPrice>>> getVipPrice(@QueryMap Map<String, Object> map);

    /** 创建订单  ***/
    @POST("api/wxPay/newOrder")
    Observable<HttpResult<WxPayBean>> newOrder(@QueryMap Map<String, Object> map);

    /**
     * 查询订单状态
     */
    @POST("api/wxPay/searchOrder")
    Observable<HttpResult<SearchOrderBean>> searchOrder(@QueryMap Map<String, Object> map);


    /** 创建支付宝订单  ***/
    @POST("api/aLiPay/newOrder")
    Observable<HttpResult<AliPayBean>> aLiPayOrder(@QueryMap Map<String, Object> map);

    /**
     * 支付宝-查询订单状态
     */
    @POST("api/aLiPay/searchOrder")
    Observable<HttpResult<SearchOrderBean>> aLiPaySearchOrder(@QueryMap Map<String, Object> map);

    /**
     * 获取今日推荐 列表
     */
    @POST("guwen/getEverydayInfoList")
    Observable<HttpResult<List<RecommendBean>>> getEverydayInfoList(@QueryMap Map<String, Object> map);

    /**
     * 分页获取 信息列表
     */
    @POST("guwen/getInfoPage")
    Observable<HttpResult<InfoPageBean>> getInfoPage(@QueryMap Map<String, Object> map);

    /**
     * 获取 infoId 的内容
     */
    @POST("guwen/getInfoContent")
    Observable<HttpResult<InfoContentBean>> getInfoContent(@QueryMap Map<String, Object> map);

    /**
     * 获取朝代 列表
     */
    @POST("guwen/getChaoDaiList")
    Observable<HttpResult<List<String>>> getChaoDaiList(@QueryMap Map<String, Object> map);

    /**
     * 分页获取 收藏夹内容
     */
    @POST("guwen/getCollectPage")
    Observable<HttpResult<CollectPageBean>> getCollectPage(@QueryMap Map<String, Object> map);

    /**
     * 添加收藏内容
     */
    @POST("guwen/addCollect")
    Observable<HttpResult<Object>> addCollect(@QueryMap Map<String, Object> map);

    /**
     * 删除指定 收藏id
     */
    @POST("guwen/delCollect")
    Observable<HttpResult<Object>> delCollect(@QueryMap Map<String, Object> map);

    /**
     * 保存翻译
     */
    @POST("guwen/addTranslate")
    Observable<HttpResult<String>> addTranslate(@QueryMap Map<String, Object> map);

    /**
     * 删除指定 翻译id
     */
    @POST("guwen/delTranslate")
    Observable<HttpResult<Object>> delTranslate(@QueryMap Map<String, Object> map);




}
