/*
 * Talks to the app's server through one Retrofit service. Each request method packs its arguments
 * into a JSON function call and sends it with the current session id. The answer is emitted parsed
 * into the caller's class, or as a typed error chosen by its code. call and parse carry every
 * request method below. getReLogin publishes its in-flight renewal in the renewal field, so calls
 * made after it wait for the new session id. getServerConfig works outside that path and keeps its
 * answer in config, and getInstance hands out the single instance that owns the Gson, service and
 * shared state.
 */
package com.sylevo.cp365.network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.HealthMonitorData;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.InstitutionNameData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.IsHaveArrangeWorkData;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MGServerConfig;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OnlineInterrogationDetailData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.PatientArchivesDetailData;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportDataData;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.caibodata.ReflectProgressData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgDetailData;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.TlsData;
import com.sylevo.cp365.caibodata.TznursePbPlaceData;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UpData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.caibodata.exclution.LoveData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;
import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 作用：服务器接口。Each request method sends one CaiboService request
 * (POST /NurseHomeControl.action{SESSIONID}?encryption=false, form field data =
 * {"function":"&lt;method name&gt;","params":{..}}) and emits the answer parsed into the class its callers read.
 * The server address is the system property cp365.server, read at every request.
 */
public class AppClient {

    /**
     * The endpoint reads this system property on every request, so setting it redirects later
     * requests without rebuilding the service. DEFAULT_SERVER applies while the property is unset.
     */
    public static final String SERVER_PROPERTY = "cp365.server";
    public static final String DEFAULT_SERVER = "http://api.app-host.example";
    /** Result code of a missing or invalid session. */
    public static final String CODE_SESSION_INVALID = "1001";
    /** Functions whose callers handle every code other than "0000" in onError, as ServiceErrorThrowable. */
    private static final List<String> SERVICE_ERROR_FUNCTIONS = Arrays.asList("getLogin", "getAuthCodeSend", "accountCancel");

    /**
     * Built on the first getInstance call. Because the getter is synchronized, two threads calling
     * it at once cannot build two services.
     */
    private static AppClient instance;
    /** The last renewal of the session with the stored token (getReLogin): calls made after it go out once it has its answer. */
    private volatile Observable<LoginData> renewal = Observable.empty();

    /**
     * serializeNulls keeps null arguments as "name":null instead of dropping the key; for example,
     * getUserInfo(null) sends "params":{"userId":null}. The same instance parses every answer.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Built once in the constructor and shared by every request, including getServerConfig.
     */
    private final CaiboService service;
    /**
     * Written from getServerConfig's subscription callback and read through getConfig from any
     * thread. volatile makes the latest answer visible to other threads, and each answer replaces
     * the previous object whole.
     */
    private volatile MGServerConfig config;

    public static synchronized AppClient getInstance() {
        if (instance == null) {
            instance = new AppClient();
        }
        return instance;
    }

    private AppClient() {
        // Every request goes through this adapter. The endpoint resolves the base address per
        // request, RawConverter hands bodies back unparsed so parse can apply its code rules, and
        // the error handler turns transport failures into the app's throwable kinds.
        service = new RestAdapter.Builder()
                .setEndpoint(new Endpoint() {
                    @Override
                    public String getUrl() {
                        // Evaluated per request, not at build time. For example, if cp365.server
                        // is changed between two calls, the second call goes to the new address.
                        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
                    }

                    @Override
                    public String getName() {
                        return SERVER_PROPERTY;
                    }
                })
                .setConverter(new RawConverter())
                .setErrorHandler(cause -> {
                    // Maps by failure kind: a connection or I/O failure becomes NetErrorThrowable,
                    // a non-2xx HTTP status becomes ServerErrorThrowable, and a converter failure
                    // (RawConverter's IOException) becomes ConversionThrowable. Any other kind
                    // reaches onError as the original RetrofitError.
                    switch (cause.getKind()) {
                        case NETWORK:
                            return new NetErrorThrowable(cause);
                        case HTTP:
                            return new ServerErrorThrowable(cause);
                        case CONVERSION:
                            return new ConversionThrowable(cause);
                        default:
                            return cause;
                    }
                })
                .build().create(CaiboService.class);
    }

    /**
     * Sends function with the parameters given as name, value, name, value ... and emits the answer as type.
     * The session id is read when the request goes out: when it is subscribed, once the last renewal of the
     * session (getReLogin) has its answer; a renewal waits for the one before it.
     */
    <T> Observable<T> call(String function, Class<T> type, Object... nameValuePairs) {
        // Names sit at even indexes, each followed by its value. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String name throws ClassCastException, both
        // before anything is sent. A repeated name keeps its first position but takes the last
        // value.
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            params.put((String) nameValuePairs[i], nameValuePairs[i + 1]);
        }
        // LinkedHashMap keeps "function" before "params" and the parameters in argument order. For
        // example, getUserInfo("7") sends {"function":"getUserInfo","params":{"userId":"7"}}, and
        // a call with no pairs sends "params":{}.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("function", function);
        request.put("params", params);
        // The body is fixed here, when the method is called; only the session id is read later.
        // Resubscribing to the returned observable therefore resends the same data, possibly under
        // a newer session.
        String data = gson.toJson(request);
        // Captured before getReLogin replaces renewal with its own cached observable. A renewal
        // therefore waits on the one before it. If it waited on renewal at subscription time, it
        // would be waiting on itself and would never complete.
        Observable<LoginData> previous = renewal;
        // defer moves both the wait and the request to subscription time. onErrorResumeNext turns
        // a failed renewal into an empty one, so this request still goes out. toList emits exactly
        // one list once the renewal completes, even an empty one, so the request is sent once.
        // sessionPath is evaluated only after that, so the request carries the id the renewal
        // stored. Waiting here also starts a renewal that nobody had subscribed to yet, because
        // cache subscribes its source on its first subscriber.
        return Observable.defer(() -> ("getReLogin".equals(function) ? previous : renewal)
                        .onErrorResumeNext(Observable.<LoginData>empty()).toList())
                .flatMap(renewed -> service.getCaiboResponse(sessionPath(), data, false))
                .flatMap(body -> parse(function, text(body), type));
    }

    /**
     * Decides how an answer reaches the subscriber, checked in this order: an unreadable or
     * code-less body, the session code, the per-function error codes, and finally conversion into
     * type with whatever code the answer carries.
     */
    private <T> Observable<T> parse(String function, String body, Class<T> type) {
        JsonObject json;
        try {
            // Parsing to a tree first lets the code be checked before mapping onto type. An empty
            // body gives a null tree, and a JSON array or bare value is not an object; both end in
            // ParseThrowable.
            JsonElement tree = gson.fromJson(body, JsonElement.class);
            json = tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            json = null;
        }
        // code must be a JSON primitive, and a number also works: {"code":1001} reads as "1001" on
        // the next line. A missing code, or one that is an object, array or null, fails as
        // ParseThrowable carrying the raw body.
        if (json == null || json.get("code") == null || !json.get("code").isJsonPrimitive()) {
            return Observable.error(new ParseThrowable(body));
        }
        String code = json.get("code").getAsString();
        // A missing, null or non-primitive message becomes "", so the throwables below never
        // receive null text.
        String message = json.get("message") != null && json.get("message").isJsonPrimitive() ? json.get("message").getAsString() : "";
        // This check runs before the per-function rules, so a 1001 answer fails as
        // SecurityThrowable for every function, getLogin included.
        if (CODE_SESSION_INVALID.equals(code)) {
            return Observable.error(new SecurityThrowable(message));
        }
        // Example: getLogin answered with {"code":"2003","message":"m"} fails as
        // ServiceErrorThrowable("2003","m"). The same answer to getOrderListData passes through to
        // onNext, where the caller must check the code.
        if (!"0000".equals(code) && SERVICE_ERROR_FUNCTIONS.contains(function)) {
            return Observable.error(new ServiceErrorThrowable(code, message));
        }
        // For third-party login, the error carries the whole raw body rather than code and
        // message, so every field of the answer stays available to the caller.
        if (!"0000".equals(code) && "getThirdLogin".equals(function)) {
            return Observable.error(new ThirdLoginErrorThrowable(body));
        }
        try {
            // The whole object, code and message included, is mapped onto type. Gson ignores
            // fields that type lacks and leaves missing fields at their defaults.
            return Observable.just(gson.fromJson(json, type));
        } catch (JsonParseException e) {
            // Reached when a field's JSON shape does not fit type, for example a string where type
            // expects a list. The ParseThrowable carries the raw body.
            return Observable.error(new ParseThrowable(body));
        }
    }

    /**
     * Called once per request, after any renewal. A null or empty id gives an empty path segment
     * and no session; an id of abc gives ";jsessionid=abc".
     */
    private static String sessionPath() {
        String sessionId = CaiboApp.getInstance().getSessionId();
        return TextUtils.isEmpty(sessionId) ? "" : ";jsessionid=" + sessionId;
    }

    /**
     * TypedString stores its text as UTF-8 bytes, so decoding them as UTF-8 returns the text
     * RawConverter read. A null body reads as "", which parse reports as ParseThrowable.
     */
    private static String text(TypedString body) {
        return body == null ? "" : new String(body.getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * 获取最新的服务器配置; the answer is kept and read through getConfig().
     */
    public void getServerConfig() {
        // Goes straight to the service and bypasses call: no function wrapper, no wait on a
        // renewal and no code check. Whatever arrives is mapped onto MGServerConfig. A failed
        // request is only printed and leaves the previous config in place, while an empty body
        // sets config back to null.
        service.getServerConfig("{}", false).subscribe(body -> {
                    config = gson.fromJson(text(body), MGServerConfig.class);
                    // The three settings are written only when the answer has a data part;
                    // otherwise the previously stored values stay.
                    if (config != null && config.getData() != null) {
                        // The feedback screen shows the advice hot-line and mail from these settings.
                        CaiboSetting.setStringAttr(CaiboApp.getContext(), "key_yydAdviseMobile", config.getData().getYydAdviseMobile());
                        CaiboSetting.setStringAttr(CaiboApp.getContext(), "key_yydAdviseMail", config.getData().getYydAdviseMail());
                        // 联系客服 on an escort's order dials the clinic number stored under this name.
                        CaiboSetting.setStringAttr(CaiboApp.getContext(), "registerMoble", config.getData().getRegisterMoble());
                    }
                }, Throwable::printStackTrace);
    }

    /** The last server configuration received, null before the first answer. */
    public MGServerConfig getConfig() {
        return config;
    }

    /**
     * Like BaseActivity.bindObservable: work on a new thread, results on the main thread, delivery tied to activity.
     */
    public <T> void bindObservable(Observable<T> observable, Activity activity, Action1<T> onNext, Action1<Throwable> onError) {
        // subscribeOn(newThread) moves everything done at subscription off the caller's thread:
        // the wait on a renewal, the session read and, for uploads, reading and encoding the file.
        // observeOn then delivers both onNext and onError on the main thread.
        AppObservable.bindActivity(activity, observable).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /** Reads the response body: TypedString for text answers, the buffered body for any other TypedInput. */
    private static class RawConverter implements Converter {
        /**
         * The body is buffered fully and its stream is closed by try-with-resources whatever
         * happens, so parse works on bytes already held in memory.
         */
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try (InputStream in = body.in()) {
                byte[] bytes = IOUtils.toByteArray(in);
                // Only TypedString results are decoded here. The charset comes from the content
                // type, so "text/plain; charset=ISO-8859-1" decodes as ISO-8859-1, and UTF-8 is
                // used when the type or charset is missing.
                if (type == TypedString.class) {
                    String mimeType = body.mimeType();
                    return new TypedString(new String(bytes, mimeType == null ? "UTF-8" : MimeUtil.parseCharset(mimeType, "UTF-8")));
                }
                return new TypedByteArray(body.mimeType(), bytes);
            } catch (IOException e) {
                // A read failure becomes ConversionException, which the adapter's error handler
                // turns into ConversionThrowable.
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            // Arguments go into the form as their string form, so a null argument is sent as the
            // text "null".
            return new TypedString(String.valueOf(object));
        }
    }

    private Observable<UploadPicData> upload(String function, String filePath, String serviceName, String serviceId) {
        // Deferred, so the file is read when the request is subscribed rather than when
        // uploadPicNew is called. An unreadable or missing file then reaches onError as an
        // IOException instead of being thrown to the caller.
        return Observable.defer(() -> {
            File file = new File(filePath);
            try {
                // The whole file is held in memory and Base64 encoded with NO_WRAP, so there are
                // no line breaks. Every 3 bytes become 4 characters, so a 3,000,000-byte picture
                // is sent as 4,000,000 characters.
                return call(function, UploadPicData.class, "serviceName", serviceName, "serviceId", serviceId,
                        "fileName", file.getName(), "fileBase64", Base64.encodeToString(FileUtils.readFileToByteArray(file), Base64.NO_WRAP));
            } catch (IOException e) {
                return Observable.error(e);
            }
        });
    }

    // ---------- requests; the method name is the function on the wire ----------

    public Observable<UploadPicData> uploadPicNew(String filePath, String serviceName, String serviceId) {
        return upload("uploadPicNew", filePath, serviceName, serviceId);
    }

    /**
     * Differs from uploadPicNew only in the function name sent; both parse the answer into
     * UploadPicData.
     */
    public Observable<UploadPicData> uploadPicNewWidth(String filePath, String serviceName, String serviceId) {
        return upload("uploadPicNewWidth", filePath, serviceName, serviceId);
    }

    /** Certification / profile data: userId and the positional fields (37 or 38 arguments in all). */
    public Observable<VerifyUserInfo> verifyUserInfo(String userId, String... fields) {
        // fields goes out as a single JSON array under "fields" in argument order. For example,
        // ("a", null, "b") is sent as ["a",null,"b"], keeping null entries in place.
        return call("verifyUserInfo", VerifyUserInfo.class, "userId", userId, "fields", fields);
    }

    public Observable<BaseData> accountCancel(String userMobile, String verifyCode, String verifyCodeId) {
        // accountCancel is in the service-error list: any code other than "0000" fails, as
        // SecurityThrowable for "1001" and as ServiceErrorThrowable otherwise. So a BaseData in
        // onNext always means success.
        return call("accountCancel", BaseData.class, "userMobile", userMobile, "verifyCode", verifyCode, "verifyCodeId",
                verifyCodeId);
    }

    public Observable<RegisterData> doBoundPhone(String userMobile, String password, String verifyCode, String verifyCodeId,
            String reference, String doctorType, String loginSource, String thirdLoginId) {
        // Not in the service-error list, so a refused binding still emits RegisterData and the
        // caller must check its code.
        return call("doBoundPhone", RegisterData.class, "userMobile", userMobile, "password", password, "verifyCode",
                verifyCode, "verifyCodeId", verifyCodeId, "reference", reference, "doctorType", doctorType, "loginSource",
                loginSource, "thirdLoginId", thirdLoginId);
    }

    public Observable<BaseData> doLoginOut() {
        // Sends "params":{}, along with the current session id once any pending renewal has
        // finished.
        return call("doLoginOut", BaseData.class);
    }

    public Observable<LoginData> doRegister(String userMobile, String password, String verifyCode, String verifyCodeId,
            String reference, String doctorType) {
        // Answers as LoginData, and every code except "1001" reaches onNext. The session id in the
        // answer is not stored here.
        return call("doRegister", LoginData.class, "userMobile", userMobile, "password", password, "verifyCode", verifyCode,
                "verifyCodeId", verifyCodeId, "reference", reference, "doctorType", doctorType);
    }

    public Observable<AuthCodeData> getAuthCodeSend(String userMobile, String codeType, String sendType) {
        // In the service-error list, so a refused code request reaches onError as
        // ServiceErrorThrowable with the server's code and message.
        return call("getAuthCodeSend", AuthCodeData.class, "userMobile", userMobile, "codeType", codeType, "sendType", sendType);
    }

    public Observable<LoginData> getLogin(String userMobile, String password, String cityCode) {
        // In the service-error list: a code other than "0000" or "1001" fails as
        // ServiceErrorThrowable. Unlike getReLogin, this method does not store the answer's
        // session id.
        return call("getLogin", LoginData.class, "userMobile", userMobile, "password", password, "cityCode", cityCode);
    }

    /** Renews the session with the stored token; the new session id is stored before any later call goes out. */
    public Observable<LoginData> getReLogin(String encryptedToken, String cityCode) {
        // call runs before the assignment, so this request captures the renewal before it as its
        // wait. Only afterwards does this cached observable become the one that later calls wait
        // on.
        renewal = call("getReLogin", LoginData.class, "encryptedToken", encryptedToken, "cityCode", cityCode).doOnNext(d -> {
            // Only a "0000" answer stores the new id, and it does so inside the renewal, before
            // the calls waiting on it read the id. Any other code leaves the old id, and the
            // waiting calls go out with it.
            if ("0000".equals(d.getCode())) CaiboApp.getInstance().setSessionId(d.getSessionId());
        }).cache();
        // Returns the same cached observable that later calls wait on. One request therefore
        // serves this caller and every waiter, and subscribing again does not resend it.
        return renewal;
    }

    public Observable<FeedBackData> getFindPwd(String userMobile, String verifyCodeId, String verifyCode, String newPassword) {
        // Not in the service-error list, so a wrong code or password still emits FeedBackData and
        // the caller must check its code.
        return call("getFindPwd", FeedBackData.class, "userMobile", userMobile, "verifyCodeId", verifyCodeId, "verifyCode", verifyCode, "newPassword", newPassword);
    }

    public Observable<BaseData> saveNurseAddress(String placeInfoJson) {
        // placeInfoJson is sent as a string value, so its JSON arrives escaped inside params
        // rather than as nested objects.
        return call("saveNurseAddress", BaseData.class, "placeInfoJson", placeInfoJson);
    }

    public Observable<FeedBackData> getResetPwd(String userId, String oldPassword, String newPassword) {
        return call("getResetPwd", FeedBackData.class, "userId", userId, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public Observable<ThirdLoginData> getThirdLogin(String thirdLoginId, String thirdLoginSource, String cityCode) {
        // A code other than "0000" or "1001" fails as ThirdLoginErrorThrowable holding the raw
        // answer text; "1001" still gives SecurityThrowable.
        return call("getThirdLogin", ThirdLoginData.class, "thirdLoginId", thirdLoginId, "thirdLoginSource",
                thirdLoginSource, "cityCode", cityCode);
    }

    public Observable<TlsData> getTlsSig(String userId) {
        return call("getTlsSig", TlsData.class, "userId", userId);
    }

    public Observable<UpdateData> getUpdate(String versionName) {
        // versionName is sent as given. The UpdateData answer reaches onNext whatever its code,
        // except "1001".
        return call("getUpdate", UpdateData.class, "versionName", versionName);
    }

    public Observable<UserData> getUserInfo(String userId) {
        return call("getUserInfo", UserData.class, "userId", userId);
    }

    public Observable<AuthCodeData> getVerifyCodeConfirm(String userMobile, String verifyCodeId, String verifyCode) {
        return call("getVerifyCodeConfirm", AuthCodeData.class, "userMobile", userMobile, "verifyCodeId", verifyCodeId,
                "verifyCode", verifyCode);
    }

    public Observable<KeepOnlineData> keepOnline(String userId, String longitude, String latitude, String userPartId, String
            roleProfessionCode, String hospital, String departmentsId, String cityCode, String areaName) {
        // All nine values are sent as strings in this order. A null value stays as a key with
        // null, and is not dropped.
        return call("keepOnline", KeepOnlineData.class, "userId", userId, "longitude", longitude, "latitude", latitude,
                "userPartId", userPartId, "roleProfessionCode", roleProfessionCode, "hospital", hospital, "departmentsId",
                departmentsId, "cityCode", cityCode, "areaName", areaName);
    }

    public Observable<ResultData> setOfflineStatus(String userId, String deviceId) {
        // setOfflineStatus and setOnlineStatus both answer with ResultData, and any code except
        // "1001" reaches onNext.
        return call("setOfflineStatus", ResultData.class, "userId", userId, "deviceId", deviceId);
    }

    public Observable<ResultData> setOnlineStatus(String userId, String deviceId, String longitude, String latitude, String
            ipAddress) {
        return call("setOnlineStatus", ResultData.class, "userId", userId, "deviceId", deviceId, "longitude", longitude,
                "latitude", latitude, "ipAddress", ipAddress);
    }

    public Observable<AllDepartmentData> getAllDepartmentData() {
        // Sends empty params. Like every request, it still waits for a pending session renewal
        // before going out.
        return call("getAllDepartmentData", AllDepartmentData.class);
    }

    public Observable<OtherServiceData> getDoctorServiceData(String roleCode, String serviceLevel) {
        return call("getDoctorServiceData", OtherServiceData.class, "roleCode", roleCode, "serviceLevel", serviceLevel);
    }

    public Observable<FeedBackData> getFeedBack(String userId, String content, String realName, String mobile, String
            userType, String versionName, String model, String osRelease) {
        return call("getFeedBack", FeedBackData.class, "userId", userId, "content", content, "realName", realName, "mobile",
                mobile, "userType", userType, "versionName", versionName, "model", model, "osRelease", osRelease);
    }

    public Observable<HospitalNameData> getHospitalData(String hospitalName, String cityName, String p2) {
        // Keys on the wire equal the parameter names, so the third value goes out as "p2".
        return call("getHospitalData", HospitalNameData.class, "hospitalName", hospitalName, "cityName", cityName, "p2", p2);
    }

    public Observable<HospitalNameData> getHospitalSjData(String p0, String cityName, String p2) {
        // The first value goes out under the key "p0", unlike getHospitalData, which sends
        // "hospitalName".
        return call("getHospitalSjData", HospitalNameData.class, "p0", p0, "cityName", cityName, "p2", p2);
    }

    public Observable<InstitutionNameData> getInstitutionListInfo() {
        return call("getInstitutionListInfo", InstitutionNameData.class);
    }

    public Observable<RoleData> getProfessionList(String roleId) {
        return call("getProfessionList", RoleData.class, "roleId", roleId);
    }

    public Observable<SelectRoleData> getSelectRoleData() {
        return call("getSelectRoleData", SelectRoleData.class);
    }

    public Observable<SymptomData> getSymptomData(String departmentId) {
        return call("getSymptomData", SymptomData.class, "departmentId", departmentId);
    }

    public Observable<FeedBackData> getUpdateUserInfo(String userId, String skilledSymptom, String educationalBackground,
            String academicResearch, String p4, String p5, String p6, String introduction) {
        // The keys "p4", "p5" and "p6" are sent exactly as named, between "academicResearch" and
        // "introduction".
        return call("getUpdateUserInfo", FeedBackData.class, "userId", userId, "skilledSymptom", skilledSymptom,
                "educationalBackground", educationalBackground, "academicResearch", academicResearch, "p4", p4, "p5", p5, "p6", p6,
                "introduction", introduction);
    }

    public Observable<UserInfoDetailData> getUserInfoDetail(String userId) {
        return call("getUserInfoDetail", UserInfoDetailData.class, "userId", userId);
    }

    public Observable<BaseData> selectIdCard(String idCardNo, String userId) {
        return call("selectIdCard", BaseData.class, "idCardNo", idCardNo, "userId", userId);
    }

    public Observable<CountADPicData> countStartADPic(String adId, String clickType) {
        return call("countStartADPic", CountADPicData.class, "adId", adId, "clickType", clickType);
    }

    public Observable<HomeScreenAdData> getADSInterstitial(String adType, String p1, String p2) {
        // adType is followed by the keys "p1" and "p2", in that order.
        return call("getADSInterstitial", HomeScreenAdData.class, "adType", adType, "p1", p1, "p2", p2);
    }

    public Observable<HomeAdvertisement> getHomeAdvertisement() {
        return call("getHomeAdvertisement", HomeAdvertisement.class);
    }

    public Observable<HomeAppointmentCarouselData> getHomeAppointmentCarouselData(String userId) {
        return call("getHomeAppointmentCarouselData", HomeAppointmentCarouselData.class, "userId", userId);
    }

    public Observable<HomeAppointmentListData> getHomeAppointmentListData(String userId) {
        return call("getHomeAppointmentListData", HomeAppointmentListData.class, "userId", userId);
    }

    public Observable<HomeAppointmentListData> getHomeDoneAppointmentListData(String userId) {
        return call("getHomeDoneAppointmentListData", HomeAppointmentListData.class, "userId", userId);
    }

    public Observable<NewsRollingData> getNewsRolling(String userType) {
        return call("getNewsRolling", NewsRollingData.class, "userType", userType);
    }

    public Observable<YiDianNewsData> getyidianNews() {
        return call("getyidianNews", YiDianNewsData.class);
    }

    public Observable<BaseData> checkUpdateAccompanyTime(String orderId, String p1, String p2, String serverType, String p4) {
        // The five values keep their order, with the keys "p1", "p2" and "p4" sent exactly as
        // named.
        return call("checkUpdateAccompanyTime", BaseData.class, "orderId", orderId, "p1", p1, "p2", p2, "serverType",
                serverType, "p4", p4);
    }

    public Observable<ConsentData> getConsentInfo(String type) {
        return call("getConsentInfo", ConsentData.class, "type", type);
    }

    public Observable<BaseData> getDoor(String orderId, String userId) {
        return call("getDoor", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<EvaluationData> getEvaluationInfo(String type) {
        return call("getEvaluationInfo", EvaluationData.class, "type", type);
    }

    public Observable<InquiryGrabOrIgnoreData> getInquiryGrabOrIgnoreData(String orderId, String userId, String status) {
        // The status string is passed through unchanged, and the answer arrives as
        // InquiryGrabOrIgnoreData whatever its code, except "1001".
        return call("getInquiryGrabOrIgnoreData", InquiryGrabOrIgnoreData.class, "orderId", orderId, "userId", userId,
                "status", status);
    }

    public Observable<InterrogationListItemData> getInterrogationListData(String userId, String type, String offset, String
            limit) {
        // offset and limit are strings here, so they are sent as JSON strings such as "20", not as
        // numbers.
        return call("getInterrogationListData", InterrogationListItemData.class, "userId", userId, "type", type, "offset",
                offset, "limit", limit);
    }

    public Observable<JinYuPointData> getJinYuPointList(String cityCode) {
        return call("getJinYuPointList", JinYuPointData.class, "cityCode", cityCode);
    }

    public Observable<MakeAppointmentDetailData> getMakeAppointmentDetailData(String orderId, String p1) {
        return call("getMakeAppointmentDetailData", MakeAppointmentDetailData.class, "orderId", orderId, "p1", p1);
    }

    public Observable<MakeAppointmentListItemData> getMakeAppointmentListData(String userId, String type, String offset,
            String limit) {
        return call("getMakeAppointmentListData", MakeAppointmentListItemData.class, "userId", userId, "type", type,
                "offset", offset, "limit", limit);
    }

    public Observable<NurseServiceRecordData> getNurseServiceRecordList(String orderId) {
        return call("getNurseServiceRecordList", NurseServiceRecordData.class, "orderId", orderId);
    }

    public Observable<OfferPrice> getOfferPrice(String orderId, String offerUserId, String sendUserId, String offerPrice,
            String timeStart, String timeEnd, String professionCode) {
        return call("getOfferPrice", OfferPrice.class, "orderId", orderId, "offerUserId", offerUserId, "sendUserId",
                sendUserId, "offerPrice", offerPrice, "timeStart", timeStart, "timeEnd", timeEnd, "professionCode", professionCode);
    }

    public Observable<OfferPrice> getOfferPrice_forOrderGh(String orderId, String offerUserId, String sendUserIdOrCheckBy,
            String p3, String p4, String p5) {
        // Sends six values under keys including "sendUserIdOrCheckBy", "p3", "p4" and "p5".
        return call("getOfferPrice_forOrderGh", OfferPrice.class, "orderId", orderId, "offerUserId", offerUserId,
                "sendUserIdOrCheckBy", sendUserIdOrCheckBy, "p3", p3, "p4", p4, "p5", p5);
    }

    public Observable<OnlineInterrogationDetailData> getOnlineInterrogationDetailData(String orderId) {
        return call("getOnlineInterrogationDetailData", OnlineInterrogationDetailData.class, "orderId", orderId);
    }

    public Observable<OrderCountData> getOrderCountData(String userId) {
        return call("getOrderCountData", OrderCountData.class, "userId", userId);
    }

    public Observable<OrderGrabOrIgnoreData> getOrderGrabOrIgnoreData(String orderId, String userId, String orderStatus) {
        return call("getOrderGrabOrIgnoreData", OrderGrabOrIgnoreData.class, "orderId", orderId, "userId", userId,
                "orderStatus", orderStatus);
    }

    public Observable<OrderListData> getOrderListData(String userId, String type, int offset, int limit) {
        // offset and limit are ints, so they are sent as JSON numbers, for example
        // "offset":20,"limit":10, unlike the string offsets of getInterrogationListData.
        return call("getOrderListData", OrderListData.class, "userId", userId, "type", type, "offset", offset, "limit", limit);
    }

    public Observable<OrderListData> getOrderRemindList(String userId, String dateTitle) {
        return call("getOrderRemindList", OrderListData.class, "userId", userId, "dateTitle", dateTitle);
    }

    public Observable<PriceRateData> getPriceRate(String price, String orderId) {
        return call("getPriceRate", PriceRateData.class, "price", price, "orderId", orderId);
    }

    public Observable<MedicalData> getSelectOrderForShopData(String orderId) {
        return call("getSelectOrderForShopData", MedicalData.class, "orderId", orderId);
    }

    public Observable<ServiceConsumPkgDetailData> getServiceConsumPkgDetail(String pkgId) {
        return call("getServiceConsumPkgDetail", ServiceConsumPkgDetailData.class, "pkgId", pkgId);
    }

    public Observable<OrderConfirmPic> getUpdateOrderConfirmPic(String orderId, String imageUrl) {
        return call("getUpdateOrderConfirmPic", OrderConfirmPic.class, "orderId", orderId, "imageUrl", imageUrl);
    }

    public Observable<BaseData> goToDoor(String orderId, String userId) {
        return call("goToDoor", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<BaseData> physicalTestHandle(String orderId, String addressId) {
        return call("physicalTestHandle", BaseData.class, "orderId", orderId, "addressId", addressId);
    }

    public Observable<BaseData> rejectMedicineOrder(String orderId, String userId) {
        return call("rejectMedicineOrder", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<SaveCallData> saveCallInfo(String serviceMobile, String mobile, String orderId) {
        return call("saveCallInfo", SaveCallData.class, "serviceMobile", serviceMobile, "mobile", mobile, "orderId", orderId);
    }

    public Observable<BaseData> saveOrderRemark(String orderId, String remark) {
        return call("saveOrderRemark", BaseData.class, "orderId", orderId, "remark", remark);
    }

    public Observable<BaseData> saveYHpgb(String orderId, String evaluationPicUrl, List<UpData> answers) {
        // answers is serialized by Gson as a nested JSON array of UpData objects inside params,
        // not as a string; a null list is sent as null.
        return call("saveYHpgb", BaseData.class, "orderId", orderId, "evaluationPicUrl", evaluationPicUrl, "answers", answers);
    }

    public Observable<BaseData> saveZqtys(String orderId, String consentPicUrl) {
        return call("saveZqtys", BaseData.class, "orderId", orderId, "consentPicUrl", consentPicUrl);
    }

    public Observable<OrderListData> searchOrderByKeyWord(String keyWord, String roleCode, String userId, String pageNum,
            String pageSize, String statusIndex) {
        // The paging values are strings, so pageNum and pageSize are sent quoted, in the order
        // given.
        return call("searchOrderByKeyWord", OrderListData.class, "keyWord", keyWord, "roleCode", roleCode, "userId", userId,
                "pageNum", pageNum, "pageSize", pageSize, "statusIndex", statusIndex);
    }

    public Observable<UnReadMsgNumData> selectOrderResource(String userId, String patientId, String orderId) {
        return call("selectOrderResource", UnReadMsgNumData.class, "userId", userId, "patientId", patientId, "orderId", orderId);
    }

    public Observable<BaseData> updatePeizhenServiceDate(String orderId, String serviceDate, String serviceTime, String
            message, String ghDate) {
        return call("updatePeizhenServiceDate", BaseData.class, "orderId", orderId, "serviceDate", serviceDate,
                "serviceTime", serviceTime, "message", message, "ghDate", ghDate);
    }

    public Observable<ResultData> getDelMessageItem(String userId, String messageId) {
        return call("getDelMessageItem", ResultData.class, "userId", userId, "messageId", messageId);
    }

    public Observable<SelectMessageData> getMessageDetail(String messageId, String userId) {
        return call("getMessageDetail", SelectMessageData.class, "messageId", messageId, "userId", userId);
    }

    public Observable<MessageData> getMessageNoticeList(String userId, String start, String pageSize) {
        return call("getMessageNoticeList", MessageData.class, "userId", userId, "start", start, "pageSize", pageSize);
    }

    public Observable<FeedBackData> getNOReadmessageNum(String userId) {
        return call("getNOReadmessageNum", FeedBackData.class, "userId", userId);
    }

    public Observable<FeedBackData> getUpdateMessage(String messageId) {
        return call("getUpdateMessage", FeedBackData.class, "messageId", messageId);
    }

    public Observable<FeedBackData> getUpdateMessageForNotify(String messageId) {
        return call("getUpdateMessageForNotify", FeedBackData.class, "messageId", messageId);
    }

    public Observable<FeedBackData> updateAllMessage(String userId) {
        return call("updateAllMessage", FeedBackData.class, "userId", userId);
    }

    public Observable<ResultData> deletePatient(String userId, String fromUserId) {
        return call("deletePatient", ResultData.class, "userId", userId, "fromUserId", fromUserId);
    }

    public Observable<HealthMonitorData> getHealthMonitorData(String p0, String monitorId, String patientInfoId, String p3,
            String p4, String pageNo, String pageSize, String patientUserId, String orderId) {
        // Nine values are sent in argument order, including the keys "p0", "p3" and "p4".
        return call("getHealthMonitorData", HealthMonitorData.class, "p0", p0, "monitorId", monitorId, "patientInfoId",
                patientInfoId, "p3", p3, "p4", p4, "pageNo", pageNo, "pageSize", pageSize, "patientUserId", patientUserId, "orderId",
                orderId);
    }

    public Observable<BaseData> saveHealthMonitorData(String patientInfoId, String monitorDate, String data1, String data2,
            String data3, String data4, String data5, String data6, String data7, String cureMedicine, String patientUserId,
            String orderId) {
        // Twelve values are sent, with data1 to data7 under their own keys, each as the string
        // given.
        return call("saveHealthMonitorData", BaseData.class, "patientInfoId", patientInfoId, "monitorDate", monitorDate, "data1",
                data1, "data2", data2, "data3", data3, "data4", data4, "data5", data5, "data6", data6, "data7", data7, "cureMedicine",
                cureMedicine, "patientUserId", patientUserId, "orderId", orderId);
    }

    public Observable<DoctorWordData> getHomeCareMessage(String patientInfoId, String monitorId, String pageNo, String
            pageSize, String doctorUserId, String orderId, String patientUserId) {
        return call("getHomeCareMessage", DoctorWordData.class, "patientInfoId", patientInfoId, "monitorId", monitorId,
                "pageNo", pageNo, "pageSize", pageSize, "doctorUserId", doctorUserId, "orderId", orderId, "patientUserId",
                patientUserId);
    }

    public Observable<DossierUserInfoData> getHomeCarePatientInfo(String homeCarePatientId, String serviceCode) {
        return call("getHomeCarePatientInfo", DossierUserInfoData.class, "homeCarePatientId", homeCarePatientId,
                "serviceCode", serviceCode);
    }

    public Observable<PatientArchivesDetailData> getPatientArchivesDetail(String archivesId, String userId, String orderId,
            String patientId) {
        return call("getPatientArchivesDetail", PatientArchivesDetailData.class, "archivesId", archivesId, "userId", userId,
                "orderId", orderId, "patientId", patientId);
    }

    public Observable<PatientArchivesSelectData> getPatientArchivesSelect(String type) {
        return call("getPatientArchivesSelect", PatientArchivesSelectData.class, "type", type);
    }

    public Observable<PatientListData> getPatientList(String userId, String pageSize, String start) {
        return call("getPatientList", PatientListData.class, "userId", userId, "pageSize", pageSize, "start", start);
    }

    public Observable<PatientNurseReportData> getPatientNurseReport(String reportId) {
        return call("getPatientNurseReport", PatientNurseReportData.class, "reportId", reportId);
    }

    public Observable<PatientNurseReportDataData> getPatientNurseReportData() {
        return call("getPatientNurseReportData", PatientNurseReportDataData.class);
    }

    public Observable<BaseData> saveHomeCareMessage(String patientUserId, String doctorUserId, String message, String
            orderId, String patientInfoId, String monitorId) {
        return call("saveHomeCareMessage", BaseData.class, "patientUserId", patientUserId, "doctorUserId", doctorUserId,
                "message", message, "orderId", orderId, "patientInfoId", patientInfoId, "monitorId", monitorId);
    }

    public Observable<BaseData> saveHomeCarePatientInfo(String id, String realName, String sex, String birthday, String
            height, String weight, String bmi, String whr, String whrResult, String patientArchivesId, String patientUserId, String
            orderId) {
        // The twelve fields, including bmi and whr, are sent as the strings given; the client
        // computes nothing here.
        return call("saveHomeCarePatientInfo", BaseData.class, "id", id, "realName", realName, "sex", sex, "birthday",
                birthday, "height", height, "weight", weight, "bmi", bmi, "whr", whr, "whrResult", whrResult, "patientArchivesId",
                patientArchivesId, "patientUserId", patientUserId, "orderId", orderId);
    }

    public Observable<BaseData> savePatientInfoDetail(String userId, String archivesId, String orderId, String nation, String
            bloodType, String rh, String education, String profession, String properties, String allergyHistory, String
            medicalHistory, String familyHistory, String smoking, String drinking) {
        return call("savePatientInfoDetail", BaseData.class, "userId", userId, "archivesId", archivesId, "orderId", orderId,
                "nation", nation, "bloodType", bloodType, "rh", rh, "education", education, "profession", profession, "properties",
                properties, "allergyHistory", allergyHistory, "medicalHistory", medicalHistory, "familyHistory", familyHistory,
                "smoking", smoking, "drinking", drinking);
    }

    public Observable<BaseData> savePatientNurseReport(String patientId, String userId, String orderId, String archivesId,
            String docId, String signName, String reportCont) {
        return call("savePatientNurseReport", BaseData.class, "patientId", patientId, "userId", userId, "orderId", orderId,
                "archivesId", archivesId, "docId", docId, "signName", signName, "reportCont", reportCont);
    }

    public Observable<PatientNurseReportListData> selectPatientNurseReportList(String patientId, String orderId, int pageNo,
            int pageSize) {
        // pageNo and pageSize are ints and are sent as JSON numbers, as in getOrderListData.
        return call("selectPatientNurseReportList", PatientNurseReportListData.class, "patientId", patientId, "orderId",
                orderId, "pageNo", pageNo, "pageSize", pageSize);
    }

    public Observable<TznursePbServerData> getArrangeWork() {
        // Sends empty params; only the session id in the path goes with the function name.
        return call("getArrangeWork", TznursePbServerData.class);
    }

    public Observable<TznursePbPlaceData> getNurseAddress() {
        return call("getNurseAddress", TznursePbPlaceData.class);
    }

    public Observable<IsHaveArrangeWorkData> isHaveArrangeWork() {
        return call("isHaveArrangeWork", IsHaveArrangeWorkData.class);
    }

    public Observable<BaseData> saveArrangeWork(String arrangeWorkInfoJson) {
        // arrangeWorkInfoJson is sent as one string, so its JSON arrives escaped, unlike the
        // nested list in saveYHpgb.
        return call("saveArrangeWork", BaseData.class, "arrangeWorkInfoJson", arrangeWorkInfoJson);
    }

    public Observable<MyAccountData> getAccountDetail(String userId, String accountType, String pageNum, String pageSize) {
        return call("getAccountDetail", MyAccountData.class, "userId", userId, "accountType", accountType, "pageNum",
                pageNum, "pageSize", pageSize);
    }

    public Observable<FeedBackData> getAddBankCard(String userId, String userName, String idNo, String bankId, String branch,
            String bankCardNo, String provinceName, String cityName) {
        return call("getAddBankCard", FeedBackData.class, "userId", userId, "userName", userName, "idNo", idNo, "bankId",
                bankId, "branch", branch, "bankCardNo", bankCardNo, "provinceName", provinceName, "cityName", cityName);
    }

    public Observable<FeedBackData> getBankCardInfo(String userId) {
        return call("getBankCardInfo", FeedBackData.class, "userId", userId);
    }

    public Observable<FeedBackData> getDrawMoney(String userId, String money) {
        // money is sent as the string given; no number conversion or check happens here.
        return call("getDrawMoney", FeedBackData.class, "userId", userId, "money", money);
    }

    public Observable<DrawDetail> getDrawMoneyDetail(String drawOrderId) {
        return call("getDrawMoneyDetail", DrawDetail.class, "drawOrderId", drawOrderId);
    }

    public Observable<DrawRecords> getDrawMoneyRecords(String userId, String start, String pageSize) {
        return call("getDrawMoneyRecords", DrawRecords.class, "userId", userId, "start", start, "pageSize", pageSize);
    }

    public Observable<LoveData> getLoveListInfo(String userId) {
        return call("getLoveListInfo", LoveData.class, "userId", userId);
    }

    public Observable<MyBounsData> getMyBonusList(String userId, String type, String pageNo, String pageSize) {
        return call("getMyBonusList", MyBounsData.class, "userId", userId, "type", type, "pageNo", pageNo, "pageSize", pageSize);
    }

    public Observable<ReflectProgressData> getReflectProgress(String drawOrderId) {
        // As with every request, nothing is sent until the returned observable is subscribed.
        return call("getReflectProgress", ReflectProgressData.class, "drawOrderId", drawOrderId);
    }
}
