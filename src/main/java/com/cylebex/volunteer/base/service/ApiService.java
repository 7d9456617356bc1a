/*
 * A Retrofit declaration of the backend REST endpoints, where each method maps to one relative
 * path and Retrofit builds the implementation at runtime. Every method returns an RxJava
 * Observable of ApiResponse, so nothing is sent until a caller subscribes, and the caller unwraps
 * the data. POST methods take a caller-built RequestBody, such as the JSON from the beans'
 * convertMapToBody. GET methods put the id or code in the path. Paged lists share the
 * PageInfoResData wrapper. BaseInterceptor matches some of these paths by substring to decide
 * whether to add a login token.
 */
package com.cylebex.volunteer.base.service;

import com.cylebex.volunteer.base.service.beans.AboutBean;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.ActResData;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.AssociationData;
import com.cylebex.volunteer.base.service.beans.ConfigBean;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.base.service.beans.IntegralData;
import com.cylebex.volunteer.base.service.beans.LoginResData;
import com.cylebex.volunteer.base.service.beans.MemberData;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.service.beans.OrganBean;
import com.cylebex.volunteer.base.service.beans.OrganResData;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.RegisterResData;
import com.cylebex.volunteer.base.service.beans.SmsCodeBean;
import com.cylebex.volunteer.base.service.beans.VersionInfoData;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {
    @POST("common/smsCode/{phone}")
    Observable<ApiResponse<SmsCodeBean>> smsCode(@Path("phone") String phone);

    /**
     * This is a general config lookup by code. aboutUs further down calls the same path with a
     * fixed code but reads the result as AboutBean instead of ConfigBean.
     */
    @GET("common/systemConfig/{configCode}")
    Observable<ApiResponse<PageInfoResData<ConfigBean>>> systemConfig(@Path("configCode") String configCode);

    /**
     * The body is built by the caller, so the field names it must contain are set by the server,
     * not by this interface.
     */
    @POST("member/register")
    Observable<ApiResponse<RegisterResData>> register(@Body RequestBody body);

    /**
     * Because the data type is Object, Gson turns whatever comes back into generic maps, lists,
     * strings or doubles rather than a bean.
     */
    @POST("member/resetPassword")
    Observable<ApiResponse<Object>> resetPassword(@Body RequestBody body);

    /**
     * actList and currentActs return the same paged ActBean shape and differ only in their
     * endpoint.
     */
    @POST("activity/activities")
    Observable<ApiResponse<PageInfoResData<ActBean>>> actList(@Body RequestBody body);

    @POST("activity/currentActivities")
    Observable<ApiResponse<PageInfoResData<ActBean>>> currentActs(@Body RequestBody body);

    /**
     * The path ends in a fixed segment, and the method takes no arguments.
     */
    @GET("common/version/1")
    Observable<ApiResponse<VersionInfoData>> version();

    /**
     * The member id goes into the path. BaseInterceptor matches member/detail and adds the stored
     * login token when one exists.
     */
    @GET("member/detail/{id}")
    Observable<ApiResponse<MemberData>> userDetail(@Path("id") int memberId);

    /**
     * This deprecated upload sends a raw body. uploadForPart below posts to the same path as
     * multipart form data. Both leave the result as untyped Object.
     */
    @POST("fileResources/upload")
    @Deprecated
    Observable<ApiResponse<Object>> upload(@Body RequestBody body);

    @Multipart
    @POST("fileResources/upload")
    @Deprecated
    Observable<ApiResponse<Object>> uploadForPart(@Part MultipartBody.Part file);

    /**
     * modifyBase and modifyOther both return the updated MemberData. Both paths contain
     * member/modify, so BaseInterceptor adds the login token to each.
     */
    @POST("member/modifyBase")
    Observable<ApiResponse<MemberData>> memberModifyBase(@Body RequestBody body);

    @POST("member/modifyOther")
    Observable<ApiResponse<MemberData>> memberModifyOther(@Body RequestBody body);

    /**
     * 社团列表
     *
     * @param body 请求
     * @return data->gridPage(JSONObject->PageInfoVo)->result(JSONArray->AssociationBean)
     */
    @POST("association/associations")
    Observable<ApiResponse<PageInfoResData<AssociationBean>>> associationList(@Body RequestBody body);

    /**
     * 推荐社团
     *
     * @return 参数同associationList
     */
    @POST("association/recommendation")
    Observable<ApiResponse<PageInfoResData<AssociationBean>>> recommendation(@Body RequestBody body);

    /**
     * 热门社团 / 社团积分排名
     *
     * @return 参数同associationList
     */
    @POST("association/rank")
    Observable<ApiResponse<PageInfoResData<AssociationBean>>> associationRank(@Body RequestBody body);

    /**
     * 已加入社团
     *
     * @return 参数同associationList
     */
    @POST("association/joined")
    Observable<ApiResponse<PageInfoResData<AssociationBean>>> joined(@Body RequestBody body);

    /**
     * 加入社团
     *
     * @param body associationCode
     */
    @POST("member/joinAssociation")
    Observable<ApiResponse<Object>> joinAssociation(@Body RequestBody body);

    /**
     * 可参加的活动
     *
     * @param body associationCode
     * @return data -> gridPage -> result Array<ActDetailBean>
     */
    @POST("association/participable")
    Observable<ApiResponse<PageInfoResData<ActDetailBean>>> participable(@Body RequestBody body);

    /**
     * 参加活动
     *
     * @param body activityCode associationCode memberCode
     */
    @POST("member/participantActivity")
    Observable<ApiResponse<Object>> participantActivity(@Body RequestBody body);

    /**
     * 组织机构列表
     *
     * @return data -> gridPage -> result Array<OrganBean>
     */
    @POST("organization/organizations")
    Observable<ApiResponse<PageInfoResData<OrganBean>>> organList(@Body RequestBody body);

    /**
     * 获取关于我们
     *
     * @return data->gridPage(JSONObject->PageInfoVo)->result(JSONArray-AboutBean)
     */
    @GET("common/systemConfig/aboutUs")
    Observable<ApiResponse<PageInfoResData<AboutBean>>> aboutUs();

    /**
     * 我参加的活动
     *
     * @return data->gridPage(JSONObject)->result(JSONArray-ActDetailBean)
     */
    @POST("member/activities")
    Observable<ApiResponse<PageInfoResData<ActDetailBean>>> userActs(@Body RequestBody body);

    /**
     * 积分变更记录
     *
     * @param body 分页信息
     * @return data -> IntegralData
     */
    @POST("member/points")
    Observable<ApiResponse<IntegralData>> points(@Body RequestBody body);

    /**
     * 组织详情
     *
     * @param id 机构code
     * @return data -> OrganResData
     */
    @GET("organization/detail/{id}")
    Observable<ApiResponse<OrganResData>> organDetail(@Path("id") int id);

    /**
     * 组织的活动列表
     *
     * @param body orgCode
     * @return data->gridPage(JSONObject)->result(JSONArray-ActDetailBean)
     */
    @POST("organization/activities")
    Observable<ApiResponse<PageInfoResData<ActDetailBean>>> organActList(@Body RequestBody body);

    /**
     * 资讯列表
     *
     * @return data->gridPage(JSONObject)->result(JSONArray)-> InformationBean
     */
    @POST("information/informations")
    Observable<ApiResponse<PageInfoResData<InformationBean>>> informationList(@Body RequestBody body);

    /**
     * 资讯详情
     */
    @GET("information/detail/{id}")
    Observable<ApiResponse<Object>> informationDetail(@Path("id") int id);

    /**
     * 社团详情
     *
     * @return data->AssociationData
     */
    @GET("association/detail/{id}")
    Observable<ApiResponse<AssociationData>> associationDetail(@Path("id") int code);

    /**
     * 社团资讯
     *
     * @return data->gridPage(JSONObject)->result(JSONArray)-> InformationBean
     */
    @POST("association/informations")
    Observable<ApiResponse<PageInfoResData<InformationBean>>> associationInfos(@Body RequestBody body);

    /**
     * 社团成员
     *
     * @param body associationCode
     * @return data->gridPage(JSONObject)->result(JSONArray)-> MemberDetailBean
     */
    @POST("association/members")
    Observable<ApiResponse<PageInfoResData<MemberDetailBean>>> associationMembers(@Body RequestBody body);

    /**
     * 社团活动
     *
     * @return data->gridPage(JSONObject)->result(JSONArray)-> ActDetailBean
     */
    @POST("association/activities")
    Observable<ApiResponse<PageInfoResData<ActDetailBean>>> associationActs(@Body RequestBody body);

    /**
     * 活动详情
     *
     * @param code activity
     * @return data -> ActResData
     */
    @GET("activity/detail/{id}")
    Observable<ApiResponse<ActResData>> actDetail(@Path("id") int code);

    /**
     * 修改手机号
     *
     * @return data -> Object
     */
    @POST("member/changeMobile")
    Observable<ApiResponse<Object>> changeMobile(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("member/logout")
    Observable<ApiResponse<Object>> logout();

    /**
     * 用户积分排名
     *
     * @return data->gridPage(JSONObject)->result(JSONArray)-> MemberDetailBean
     */
    @POST("member/rank")
    Observable<ApiResponse<PageInfoResData<MemberDetailBean>>> memberRank(@Body RequestBody body);

    /**
     * This returns MemberDetailBean rather than the MemberData that modifyBase and modifyOther
     * return. Its path also matches member/modify, so the login token is added.
     */
    @POST("member/modify/avatar")
    Observable<ApiResponse<MemberDetailBean>> modifyAvatar(@Body RequestBody body);


    /**
     * A general member update at the plain member/modify path. Like the avatar call, it returns
     * MemberDetailBean.
     */
    @POST("member/modify")
    Observable<ApiResponse<MemberDetailBean>> memberModify(@Body RequestBody body);

    /**
     * The login path matches none of BaseInterceptor's token substrings, so it goes out with only
     * the time and signature headers. The LoginResData it returns is where a later login token
     * would come from.
     */
    @POST("member/login")
    Observable<ApiResponse<LoginResData>> login(@Body RequestBody body);
}
