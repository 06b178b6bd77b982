/*
 * Declares the Retrofit endpoints the app calls; ApiClient turns this interface into proxies, and
 * each method returns an RxJava Observable of a ResEntity wrapper that ResponseCallback then sorts
 * by its code. Every path starts with a slash, so Retrofit resolves it against the host of
 * AppConfig.baseUrl and drops any path segments that base URL carries. The endpoints cover app
 * start, config and version, movie browsing and playback, follow and like actions, follow lists
 * and viewing history, search, VIP and coin recharge, consumption records, info and photo lists,
 * login with code and logout, user info, and pay orders with their notify call.
 */
package app.network.api;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.rensatia.skits.model.request.AppStartRequest;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.request.ConsumerRequest;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.LoginRequest;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.request.SearchRequest;
import com.rensatia.skits.model.request.SendCodeRequest;
import com.rensatia.skits.model.request.TheaterMovieListRequest;
import com.rensatia.skits.model.response.AccountDetailResponse;
import com.rensatia.skits.model.response.AppCommonConfigResponse;
import com.rensatia.skits.model.response.AppLoginResponse;
import com.rensatia.skits.model.response.AppStartResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.CoinPayRecordResponse;
import com.rensatia.skits.model.response.CoinPayTypeResponse;
import com.rensatia.skits.model.response.CollectListResponse;
import com.rensatia.skits.model.response.ConsumerResponse;
import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.MemberPayRecordResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.rensatia.skits.model.response.SearchListResponse;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.model.response.UnlockEpisodeResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 应用启动接口
     *
     * @param request 应用启动请求
     * @return 包含应用启动响应数据的结果
     */
    // app client start
    @POST("/client/app/start")
    Observable<ResEntity<AppStartResponse>> startApp(@Body AppStartRequest request);

    /**
     * 获取应用通用配置的接口
     *
     * @return 包含应用通用配置响应数据的结果
     */
    // app client init
    @GET("/client/app/init")
    Observable<ResEntity<AppCommonConfigResponse>> getAppConfig();

    /**
     * 获取版本号的接口
     *
     * @return 包含版本号响应数据的结果
     */
    @GET("/client/app/version")
    Observable<ResEntity<AppUpdateResponse>> getVersion();

    /**
     * 首页推荐接口
     *
     * @return 包含首页推荐响应数据的结果
     */
    //app movie
    @POST("/client/app/movie/homepageRecommend")
    Observable<ResEntity<HomeChosenVideoResponse>> getHomepageRecommend();

    /**
     * 栏目列表接口
     *
     * @param request 查询栏目列表的参数
     * @return 包含栏目列表响应数据的结果
     */
    @POST("/client/app/movie/userColumn")
    Observable<ResEntity<TheaterMovieListResponse>> getUserColumn(@Body TheaterMovieListRequest request);

    /**
     * 分页剧集信息接口
     *
     * @param request 查询分页剧集信息的参数
     * @return 包含分页剧集信息响应数据的结果
     */
    @POST("/client/app/movie/getUserEpisodeList")
    Observable<ResEntity<HomeChosenVideoResponse>> getEpisodeList(@Body EpisodeListRequest request);


    /**
     * 加载单集剧集接口
     *
     * @param request 加载单集剧集的参数
     * @return 包含单集剧集响应数据的结果
     */
    @POST("/client/app/movie/loadSingleUserEpisode")
    Observable<ResEntity<PlaySingleEpisodeResponse>> loadSingleEpisode(@Body PlaySingleEpisodeRequest request);

    /**
     * 解锁电影接口
     *
     * @param request 解锁电影的参数
     * @return 包含解锁电影响应数据的结果
     */
    @POST("/client/app/movie/unlockMovie")
    Observable<ResEntity<UnlockEpisodeResponse>> unlockMovie(@Body PlaySingleEpisodeRequest request);

    /**
     * 追剧接口
     *
     * @param request 追剧的参数
     * @return 包含追剧响应数据的结果
     */
    //app enjoyRead
    @POST("/client/app/enjoyRead/enjoy")
    Observable<ResEntity<Boolean>> enjoy(@Body CollectSkitsRequest request);

    /**
     * 取消追剧接口
     *
     * @param request 取消追剧的参数
     * @return 包含取消追剧响应数据的结果
     */
    @POST("/client/app/enjoyRead/cancelEnjoy")
    Observable<ResEntity<Boolean>> cancelEnjoy(@Body CollectSkitsRequest request);


    /**
     * 追剧列表接口
     *
     * @param request 分页参数
     * @return 包含追剧列表响应数据的结果
     */
    @POST("/client/app/enjoyRead/userMovieShelf")
    Observable<ResEntity<CollectListResponse>> getUserMovieShelf(@Body CommonSplitPageRequest request);

    /**
     * 点赞接口
     * @param request 点赞的参数
     * @return 包含点赞响应数据的结果
     */
    //app likeRead
    @POST("/client/app/likeRead/like")
    Observable<ResEntity<Boolean>> like(@Body CollectSkitsRequest request);

    /**
     * 取消点赞接口
     * @param request 取消点赞的参数
     * @return 包含取消点赞响应数据的结果
     */
    @POST("/client/app/likeRead/cancelLike")
    Observable<ResEntity<Boolean>> cancelLike(@Body CollectSkitsRequest request);


    /**
     * 删除最近观看接口
     */
    @POST("/client/app/recentRead/deleteRecord")
    Observable<ResEntity<Boolean>> deleteRecentRecord(@Body CollectSkitsRequest request);

    /**
     * 观看历史接口
     * @param request 分页参数
     * @return 包含观看历史响应数据的结果
     */
    @POST("/client/app/recentRead/userMovieShelf")
    Observable<ResEntity<CollectListResponse>> getRecentReadShelf(@Body CommonSplitPageRequest request);


    /**搜索电影
     * @param request 搜索电影的参数
     * @return 包含搜索电影响应数据的结果
     */
    //app search
    @POST("/client/app/search/find")
    Observable<ResEntity<SearchListResponse>> searchMovies(@Body SearchRequest request);

    /**
     * 会员档位接口
     * @return 包含会员档位响应数据的结果
     */
    // app user/vip
    @GET("/client/app/vip/gears")
    Observable<ResEntity<MemberPayListResponse>> getVipGears();

    /**
     * 会员充值记录接口
     * @return 包含会员充值记录响应数据的结果
     */
    @GET("/client/app/vip/recharge/record")
    Observable<ResEntity<MemberPayRecordResponse>> getVipRechargeRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 金币剩余接口
     * @return 包含金币剩余响应数据的结果
     */
    // app user/recharge
    @GET("/client/app/user/recharge/remain")
    Observable<ResEntity<BalanceResponse>> getRechargeBalance();

    /**
     * 金币档位接口
     * @return 包含金币档位响应数据的结果
     */
    @GET("/client/app/user/recharge/gears")
    Observable<ResEntity<CoinPayTypeResponse>> getRechargeGears();

    /**
     * 金币账单接口
     * @return 包含金币账单响应数据的结果
     */
    @GET("/client/app/user/recharge/history")
    Observable<ResEntity<List<CoinPayRecordResponse>>> getRechargeHistory(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 金币账戶明细接口
     * @return 包含金币账戶明细响应数据的结果
     */
    @GET("/client/app/user/recharge/award/record")
    Observable<ResEntity<AccountDetailResponse>> getAwardRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 消费记录接口
     */
    //  unlock/userConsumeShelf
    @POST("/client/app/unlock/userConsumeShelf")
    Observable<ResEntity<ConsumerResponse>> getConsumeShelf(@Body ConsumerRequest request);

    /**
     * 消费月份列表接口
     */
    @POST("/client/app/unlock/getConsumeMonth")
    Observable<ResEntity<List<String>>  > getConsumeMonths();


    //app info
    @GET("/client/app/infor/list")
    Observable<ResEntity<GroundNewsResponse>> getInfoList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Pages the same way getInfoList does, with pageNum and pageSize in the query.
     * getVipRechargeRecords, getRechargeHistory and getAwardRecords use the same pair. Among
     * those, only getRechargeHistory returns a List of records rather than a single response
     * object. getConsumeMonths also returns a List, holding plain strings.
     */
    @GET("/client/app/infor/photo/list")
    Observable<ResEntity<GroundPhotosResponse>> getPhotoList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //用户登录
    @POST("/auth/app/login")
    Observable<ResEntity<AppLoginResponse>> login(@Body LoginRequest loginRequest);

    //退出登录
    @POST("/auth/app/logout")
    Observable<ResEntity<AppLoginResponse>> logout();

    //发送验证码
    @POST("/auth/app/sendLoginCodeMsg")
    Observable<ResEntity<AppLoginResponse>> sendLoginCode(@Body SendCodeRequest sendCodeRequest);

    /**
     * This path lies under /user, not /client or /auth, and it returns the com.zenlenix
     * UserDataResponse.
     */
    @GET("/user/app/userinfo")
    Observable<ResEntity<UserDataResponse>> getUserInfo();


    // app order
    /**
     * 创建充值订单接口
     */
    @POST("/client/app/pay/order")
    Observable<ResEntity<PayOrderResponse>> createPayOrder(@Body PayOrderRequest request);

    // 支付回调接口
    @POST("/client/app/pay/notify")
    Observable<ResEntity<PayNotifyResponse>> notifyPay(@Body PayNotifyRequest  request);

}
