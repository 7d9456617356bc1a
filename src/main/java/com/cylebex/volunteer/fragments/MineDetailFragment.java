/*
 * Shows and edits a volunteer member's profile in two steps inside one shared fragment: step one
 * holds the name and profile text, step two holds home area, service area, service category and
 * service scope. The member comes from the bundle passed to getInstance or is fetched with the
 * login's member id, and refreshView copies it into the views. List pickers only change labels,
 * while the gender and birthday pickers send their single field to the server at once. Avatar and
 * ID card images go from album or camera to a crop screen, then to a delayed handler message that
 * decodes the crop file; only the avatar is uploaded.
 */
package com.cylebex.volunteer.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.WeakHandler;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.MemberData;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.PopWindowUtil;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps one shared instance in INSTANCE and the last bundle in mBundle, both static, so every
 * caller of getInstance reaches the same fragment and the same bundle until onDetach drops the
 * instance.
 */
public class MineDetailFragment extends BaseFragment {
    private static final String TAG = MineDetailFragment.class.getSimpleName();

    /**
     * 拍照截图
     */
    private static final int GET_BY_CAPTURE = 0x12;
    /**
     * 在相册中取图片
     */
    private static final int GET_BY_ALBUM = 0x11;
    /**
     * 剪切图片
     */
    private static final int CROP = 0x13;
    /**
     * 保存文件名字
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";
    /**
     * 剪切后图片文件名
     */
    private static final String IMAGE_CROP = "crop.jpg";
    /**
     * 拍照请求权限
     */
    private static final int REQUEST_PERMISSION_CAMERA = 100;
    /**
     * 选择图片请求权限
     */
    private static final int REQUEST_PERMISSION_FILE = 200;

    /**
     * what value posted to mHandler to run setPictureToView. It shares the number 100 with
     * REQUEST_PERMISSION_CAMERA, but one is a handler message and the other a permission request
     * code, so they never meet.
     */
    private static final int MSG_SET_IMG = 100;

    /**
     * Values for step. refreshView shows stepOneLayout for stepOne and stepTwoLayout for stepTwo,
     * and submitStep chooses its request the same way; any other value leaves both layouts as they
     * were and makes submitStep send nothing.
     */
    public static final int stepOne = 1;
    public static final int stepTwo = 2;

    /**
     * Views bound from mine_detail. Most rows come as a label view, an arrow, a value view and a
     * row layout, and onViewClicked lists both the value id and the layout id for many rows, so a
     * tap anywhere on such a row acts the same.
     */
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_arrow)
    ImageView nameArrow;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.name_layout)
    ConstraintLayout nameLayout;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.mobile_arrow)
    ImageView mobileArrow;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.mobile_layout)
    ConstraintLayout mobileLayout;
    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.country_arrow)
    ImageView countryArrow;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.country_layout)
    ConstraintLayout countryLayout;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_arrow)
    ImageView sexArrow;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sex_layout)
    ConstraintLayout sexLayout;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_arrow)
    ImageView birthdayArrow;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_layout)
    ConstraintLayout birthdayLayout;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.desc_arrow)
    ImageView descArrow;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.desc_layout)
    ConstraintLayout descLayout;
    @BindView(R.id.place_tv)
    TextView placeTv;
    @BindView(R.id.place_arrow)
    ImageView placeArrow;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.place_layout)
    ConstraintLayout placeLayout;
    @BindView(R.id.service_place_tv)
    TextView servicePlaceTv;
    @BindView(R.id.service_place_arrow)
    ImageView servicePlaceArrow;
    @BindView(R.id.service_place)
    TextView servicePlace;
    @BindView(R.id.service_place_layout)
    ConstraintLayout servicePlaceLayout;
    @BindView(R.id.service_category_tv)
    TextView serviceCategoryTv;
    @BindView(R.id.service_category_arrow)
    ImageView serviceCategoryArrow;
    @BindView(R.id.service_category)
    TextView serviceCategory;
    @BindView(R.id.service_category_layout)
    ConstraintLayout serviceCategoryLayout;
    @BindView(R.id.service_scope_tv)
    TextView serviceScopeTv;
    @BindView(R.id.service_scope_arrow)
    ImageView serviceScopeArrow;
    @BindView(R.id.service_scope)
    TextView serviceScope;
    @BindView(R.id.service_scope_layout)
    ConstraintLayout serviceScopeLayout;
    @BindView(R.id.stepOneLayout)
    LinearLayout stepOneLayout;
    @BindView(R.id.content_layer)
    NestedScrollView contentLayer;
    @BindView(R.id.icon_tv)
    TextView iconTv;
    @BindView(R.id.icon_arrow)
    ImageView iconArrow;
    @BindView(R.id.icon_iv)
    RoundedImageView iconIv;
    @BindView(R.id.icon_layout)
    ConstraintLayout iconLayout;
    @BindView(R.id.nation_tv)
    TextView nationTv;
    @BindView(R.id.nation_arrow)
    ImageView nationArrow;
    @BindView(R.id.nation)
    TextView nation;
    @BindView(R.id.nation_layout)
    ConstraintLayout nationLayout;
    @BindView(R.id.origin_tv)
    TextView originTv;
    @BindView(R.id.origin_arrow)
    ImageView originArrow;
    @BindView(R.id.origin)
    EditText origin;
    @BindView(R.id.origin_layout)
    ConstraintLayout originLayout;
    @BindView(R.id.identity_type_tv)
    TextView identityTypeTv;
    @BindView(R.id.identity_type_arrow)
    ImageView identityTypeArrow;
    @BindView(R.id.identity_type)
    TextView identityType;
    @BindView(R.id.identity_type_layout)
    ConstraintLayout identityTypeLayout;
    @BindView(R.id.identity_value_tv)
    TextView identityValueTv;
    @BindView(R.id.identity_value_arrow)
    ImageView identityValueArrow;
    @BindView(R.id.identity_value)
    EditText identityValue;
    @BindView(R.id.identity_value_layout)
    ConstraintLayout identityValueLayout;
    @BindView(R.id.idcard_hint)
    TextView idcardHint;
    @BindView(R.id.idcard_front)
    RoundedImageView idcardFront;
    @BindView(R.id.idcard_back)
    RoundedImageView idcardBack;
    @BindView(R.id.idcard_layout)
    ConstraintLayout idcardLayout;
    @BindView(R.id.political_tv)
    TextView politicalTv;
    @BindView(R.id.political_arrow)
    ImageView politicalArrow;
    @BindView(R.id.political)
    TextView political;
    @BindView(R.id.political_layout)
    ConstraintLayout politicalLayout;
    @BindView(R.id.education_tv)
    TextView educationTv;
    @BindView(R.id.education_arrow)
    ImageView educationArrow;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.education_layout)
    ConstraintLayout educationLayout;
    @BindView(R.id.employment_tv)
    TextView employmentTv;
    @BindView(R.id.employment_arrow)
    ImageView employmentArrow;
    @BindView(R.id.employment)
    TextView employment;
    @BindView(R.id.employment_layout)
    ConstraintLayout employmentLayout;
    @BindView(R.id.mail_tv)
    TextView mailTv;
    @BindView(R.id.mail_arrow)
    ImageView mailArrow;

    @BindView(R.id.mail)
    EditText mail;
    @BindView(R.id.mail_layout)
    ConstraintLayout mailLayout;
    @BindView(R.id.postcode_tv)
    TextView postcodeTv;
    @BindView(R.id.postcode_arrow)
    ImageView postcodeArrow;
    @BindView(R.id.postcode)
    EditText postcode;
    @BindView(R.id.postcode_layout)
    ConstraintLayout postcodeLayout;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_arrow)
    ImageView phoneArrow;
    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.phone_layout)
    ConstraintLayout phoneLayout;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.qq_arrow)
    ImageView qqArrow;
    @BindView(R.id.qq)
    EditText qq;

    @BindView(R.id.qq_layout)
    ConstraintLayout qqLayout;
    @BindView(R.id.weibo_tv)
    TextView weiboTv;
    @BindView(R.id.weibo_arrow)
    ImageView weiboArrow;
    @BindView(R.id.weibo)
    EditText weibo;

    @BindView(R.id.weibo_layout)
    ConstraintLayout weiboLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_arrow)
    ImageView addressArrow;

    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.address_layout)
    ConstraintLayout addressLayout;
    @BindView(R.id.stepTwoLayout)
    LinearLayout stepTwoLayout;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.home_arrow)
    ImageView homeArrow;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.home_layout)
    ConstraintLayout homeLayout;

    /**
     * Fixed file the camera writes into, set in onActivityCreated, so imageCapture relies on that
     * callback having run; every capture overwrites the same file.
     */
    private File takePictureFile;
    /**
     * Given to the camera as EXTRA_OUTPUT, so the photo is written there, and onActivityResult
     * crops from this field rather than from the result intent.
     */
    private Uri takePictureUri;
    /**
     * Output of the crop screen, set by startPhotoZoom and read by handleCrop and setPictureToView
     * when the delayed message arrives.
     */
    private Uri cropPictureUri;
    /**
     * Fetched once in initView when the activity exists; if it stays null, the keyboard is never
     * raised, because every showSoftInput call checks it first.
     */
    private InputMethodManager imm;

    private TimePickerView birthdayPickerView;
    private OptionsPickerView sexPickerView;
    /**
     * The view focused last by focusView, which clears it before focusing the next one, so only
     * one row is focused at a time.
     */
    private View lastFocusedView;

    /**
     * The shared instance handed out by getInstance, cleared in onDetach.
     */
    private static MineDetailFragment INSTANCE;
    /**
     * Member shown on screen. While it is null, initView reads the bundle; once set, later
     * initView calls keep it, and reload edits it in place.
     */
    private MemberDetailBean memberDetailBean;
    /**
     * Last bundle given to getInstance. Being static, it outlives the fragment and is read again
     * by every initView and reload until the next getInstance replaces it.
     */
    private static Bundle mBundle;

    /**
     * Values for picType, naming the image slot that a crop result fills.
     */
    private final String PIC_ICON = "icon";
    private final String PIC_IDCARD_FRONT = "idcard_front";
    private final String PIC_IDCARD_BACK = "idcard_back";
    /**
     * Set by the tap that opened a picture popup and read only when the crop result is decoded, so
     * the slot is whatever was tapped last before the delayed message runs.
     */
    private String picType = PIC_ICON;
    private int step = stepOne;
    /**
     * Filled from the bundle key "flag"; it only changes the button texts in refreshView.
     */
    private boolean editMode = false;
    private PopWindowUtil iconPopWindow;
    private PopWindowUtil idPopWindow;
    /**
     * Rebuilt by initPickView on every tap of a list row, so it always belongs to the row tapped
     * last; the confirm and cancel buttons of that picker read this field.
     */
    private OptionsPickerView mPickerView;
    /**
     * Carries the delayed MSG_SET_IMG from onActivityResult to setPictureToView.
     */
    private WeakHandler<MineDetailFragment> mHandler;

    /**
     * Creates the instance only when none exists, that is on first use or after onDetach. The
     * bundle always replaces the previous one, even on a reused instance. initView reads it while
     * no member is held, and reload on every return.
     */
    public static MineDetailFragment getInstance(Bundle bundle) {
        Log.w(TAG, "getInstance");
        if (INSTANCE == null) {
            INSTANCE = new MineDetailFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    /**
     * Builds the handler that turns MSG_SET_IMG into a call to setPictureToView on the fragment it
     * was given; messages with any other what value are ignored.
     */
    public MineDetailFragment() {
        if (mHandler == null) {
            mHandler = new WeakHandler<MineDetailFragment>(this) {
                @Override
                public void handleMessageWhenService(Message msg, MineDetailFragment fragment) {
                    if (msg.what == MSG_SET_IMG) {
                        fragment.setPictureToView();
                    }
                }
            };
        }
    }

    /**
     * Builds the camera target path as the external pictures directory, a separator and icon.jpg,
     * e.g. <pictures dir>/icon.jpg, and keeps it in takePictureFile for imageCapture.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String picPath = new StringBuffer().append(Utils.getExtPicturesPath()).append(File.separator).append(IMAGE_FILE_NAME).toString();
        takePictureFile = new File(picPath);
    }


    /**
     * Asks the status bar listener for a white bar in light mode after the base style; nothing
     * changes when no listener is set.
     */
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.mine_detail;
    }

    /**
     * Binds the member, builds the two picture popups and the gender and birthday pickers, then
     * draws. Each init method checks for null first, so calling initView again does not rebuild
     * them. The member fetch below is asynchronous, so the final refreshView runs first with
     * whatever member is held, and the response calls refreshView again.
     */
    @Override
    public void initView() {
        super.initView();
        // Lets a long profile text scroll inside its own view.
        desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (imm == null&&getActivity()!=null) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Bundle keys read here: "bean", "id", "name", "desc", "step" and "flag". Name and desc
        // override the bean, so values passed back from another screen show up. Read only while
        // no member is held, so a later start (back from the camera) keeps the member and step.
        if (mBundle != null && memberDetailBean == null) {
            memberDetailBean = (MemberDetailBean) mBundle.getSerializable("bean");
            String id = mBundle.getString("id", "");
            String newName = mBundle.getString("name");
            String newDesc = mBundle.getString("desc");
            step = mBundle.getInt("step", stepOne);
            editMode = mBundle.getBoolean("flag", false);
            if (memberDetailBean != null) {
                if (!TextUtils.isEmpty(newName)) {
                    memberDetailBean.setName(newName);
                }
                if (!TextUtils.isEmpty(newDesc)) {
                    memberDetailBean.setProfile(newDesc);
                }
            } else if (!TextUtils.isEmpty(id)) {
                // The bundle id only decides that a fetch is needed; the request itself uses the
                // logged-in member id, so any non-empty id loads the login's own member.
                int memberId = getLoginBean().getMemberId();
                reactiveX(apiService.userDetail(memberId), new BaseObserver<MemberData>() {
                    @Override
                    public void onNext(ApiResponse<MemberData> memberDataApiResponse) {
                        // Only code 1 stores the member; any other code leaves it null, so the
                        // step views stay empty.
                        if (memberDataApiResponse.code == 1) {
                            memberDetailBean = memberDataApiResponse.data.getMember();
                            // Cached under the member id as text. onDestroy reads the same key and
                            // submitStep writes it.
                            SPUtils.putObject(memberId+"",memberDetailBean);
                            refreshView();
                        }
                    }
                });
            }
        }
        initIconPopWindow();
        initIdPopWindow();
        initBirthdayPickView();
        initSexPickView();
        refreshView();
    }

    /**
     * Applies name, profile and mobile from the current bundle to the held member without
     * redrawing; refresh does the drawing. Since the bundle stays until the next getInstance, the
     * same values are applied on every reload, and nothing happens while no member is held.
     */
    @Override
    protected void reload() {
        super.reload();
        if (mBundle != null) {
            String newName = mBundle.getString("name");
            String newDesc = mBundle.getString("desc");
            String newMobile = mBundle.getString("mobile");
            if (memberDetailBean != null) {
                if (!TextUtils.isEmpty(newName)) {
                    memberDetailBean.setName(newName);
                }
                if (!TextUtils.isEmpty(newDesc)) {
                    memberDetailBean.setProfile(newDesc);
                }
                if (!TextUtils.isEmpty(newMobile)) {
                    memberDetailBean.setMobile(newMobile);
                }
            }
        }
    }

    /**
     * Redraws the views from the held member after BaseFragment's own refresh.
     */
    @Override
    protected void refresh() {
        super.refresh();
        refreshView();
    }

    /**
     * Copies the held member into the step-one fields and the step-two summary labels, then shows
     * the layout for step and sets the button texts. With no member held, only the layouts and
     * buttons change.
     */
    private void refreshView() {
        Log.w(TAG, "refreshView");
        if (memberDetailBean != null) {
            name.setText("" + memberDetailBean.getName());
            String rawMobile = memberDetailBean.getMobile();
            // Keeps the first three and last four characters and masks the four in between, e.g.
            // 13812345678 becomes 138****5678. The mobile needs at least eleven characters; an
            // empty one is shown unchanged.
            String maskedMobile = !TextUtils.isEmpty(rawMobile) ? new StringBuffer().append(rawMobile.substring(0, 3)).append("****").append(rawMobile.substring(7, 11)).toString() : rawMobile;
            this.mobile.setText("" + maskedMobile);
            // Gender 0 shows 男 and every other value shows 女, e.g. both 1 and 2 show 女.
            sex.setText(new StringBuilder().append("").append(memberDetailBean.getGender() == 0 ? "男" : "女").toString());
            birthday.setText(TextUtils.isEmpty(memberDetailBean.getBirthday()) ? "" : memberDetailBean.getBirthday());
            desc.setText(TextUtils.isEmpty(memberDetailBean.getProfile()) ? "" : memberDetailBean.getProfile());
            place.setText(TextUtils.isEmpty(memberDetailBean.getHomeLocation()) ? "" : memberDetailBean.getHomeLocation());
            servicePlace.setText(TextUtils.isEmpty(memberDetailBean.getLocation()) ? "" : memberDetailBean.getLocation());
            serviceCategory.setText(TextUtils.isEmpty(memberDetailBean.getServiceType()) ? "" : memberDetailBean.getServiceType());
            serviceScope.setText(!TextUtils.isEmpty(memberDetailBean.getServiceScope()) ? memberDetailBean.getServiceScope() : "");
            // Loads the avatar from getAvatar into iconIv, so a freshly cropped bitmap put there
            // by setPictureToView is replaced whenever this runs again.
            GlideImageLoader.displayImage(memberDetailBean.getAvatar(), true, iconIv);
        }
        // Any step other than stepOne or stepTwo leaves both layouts as they are.
        if (step == stepOne) {
            stepOneLayout.setVisibility(View.VISIBLE);
            stepTwoLayout.setVisibility(View.GONE);
        } else if (step == stepTwo) {
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.VISIBLE);
        }
        // When editMode is true both buttons read 确认. Otherwise step one reads 下一步 and step two reads
        // 提交.
        nextBtn.setText(editMode ? "确认" : "下一步");
        btn.setText(!editMode ? "提交" : "确认");
    }

    /**
     * Dispatches row taps. List rows build a fresh picker for their label, text rows move focus
     * and raise the keyboard, picture rows record picType and open a source popup, and the phone
     * row prepares MineMobileFragment. Only the phone row sets fragment, so only that tap switches
     * screens after the switch.
     */
    @OnClick({R.id.address, R.id.address_layout, R.id.birthday_layout, R.id.btn, R.id.desc, R.id.desc_layout, R.id.education, R.id.education_layout, R.id.employment, R.id.employment_layout, R.id.home, R.id.home_layout, R.id.icon_layout, R.id.idcard_back, R.id.idcard_front, R.id.identity_value, R.id.identity_value_layout, R.id.mail, R.id.mail_layout, R.id.name, R.id.name_layout, R.id.nation, R.id.nation_layout, R.id.nextBtn, R.id.origin, R.id.origin_layout, R.id.phone, R.id.phone_layout, R.id.place, R.id.place_layout, R.id.political, R.id.political_layout, R.id.qq, R.id.qq_layout, R.id.service_category, R.id.service_category_layout, R.id.service_place, R.id.service_place_layout, R.id.service_scope, R.id.service_scope_layout, R.id.sex_layout, R.id.weibo, R.id.weibo_layout})
    public void onViewClicked(View view) {
        MineMobileFragment fragment = null;
        Bundle bundle = new Bundle();
        Log.w(TAG, "onViewClicked:" + view);
        switch (view.getId()) {
            // Both buttons call submitStep, which chooses the request from step, not from the button
            // that was tapped.
            case R.id.nextBtn:
                submitStep();
                break;
            case R.id.btn:
                submitStep();
                break;
            case R.id.icon_layout:
                // picType has to be set before the popup opens, because the crop result reads it
                // much later to decide where the bitmap goes.
                picType = PIC_ICON;
                iconPopWindow.showAtLocation();
                break;
            case R.id.nation:
            case R.id.nation_layout:
                String[] nations = getResources().getStringArray(R.array.nations);
                // A list pick only changes the label. submitStep later sends place, service place,
                // category and scope, while the nation, political, education, employment and home
                // labels are not sent by it.
                initPickView(Arrays.asList(nations), nation);
                mPickerView.show();
                break;
            case R.id.origin://籍贯
            case R.id.origin_layout:
                // focusView moves focus, and showSoftInput needs imm, which stays null if the
                // activity was missing when initView ran.
                focusView(origin);
                if (imm != null) {
                    imm.showSoftInput(origin, 0);
                }
                break;
            case R.id.identity_value://证件号
            case R.id.identity_value_layout:
                focusView(identityValue);
                if (imm != null) {
                    imm.showSoftInput(identityValue, 0);
                }
                break;
            case R.id.idcard_front:
                // The same ID popup serves both sides; picType alone tells front from back when
                // the crop comes back.
                picType = PIC_IDCARD_FRONT;
                idPopWindow.showAtLocation();
                break;
            case R.id.idcard_back:
                picType = PIC_IDCARD_BACK;
                idPopWindow.showAtLocation();
                break;
            case R.id.sex_layout:
                // Unlike the list rows, the gender picker is built once in initView and saves the
                // choice to the server on confirm.
                sexPickerView.show();
                break;
            case R.id.political:
            case R.id.political_layout:
                String[] politics = getResources().getStringArray(R.array.political);
                initPickView(Arrays.asList(politics), political);
                mPickerView.show();
                break;
            case R.id.education://文化程度
            case R.id.education_layout:
                String[] education = getResources().getStringArray(R.array.education);
                initPickView(Arrays.asList(education), this.education);
                mPickerView.show();
                break;
            case R.id.employment://职业
            case R.id.employment_layout:
                String[] employments = getResources().getStringArray(R.array.employment);
                initPickView(Arrays.asList(employments), employment);
                mPickerView.show();
                break;
            case R.id.home_layout:
            case R.id.home:
                String[] home = getResources().getStringArray(R.array.home);
                initPickView(Arrays.asList(home), this.home);
                mPickerView.show();
                break;
            case R.id.mail:
            case R.id.mail_layout:
                focusView(mail);
                if (imm != null) {
                    imm.showSoftInput(mail, 0);
                }
                break;
            case R.id.phone:
            case R.id.phone_layout:
                // Needs the member to be loaded; before that the tap does nothing, and no screen
                // is switched.
                if (memberDetailBean != null) {
                    bundle.putInt("id", memberDetailBean.getId());
                    fragment = MineMobileFragment.getInstance(bundle);
                }
                break;
            case R.id.qq:
            case R.id.qq_layout:
                focusView(qq);
                if (imm != null) {
                    imm.showSoftInput(qq, 0);
                }
                break;
            case R.id.weibo:
            case R.id.weibo_layout:
                focusView(weibo);
                if (imm != null) {
                    imm.showSoftInput(weibo, 0);
                }
                break;
            case R.id.address_layout:
            case R.id.address:
                focusView(address);
                if (imm != null) {
                    imm.showSoftInput(address, 0);
                }
                break;
            case R.id.service_category_layout:
            case R.id.service_category:
                String[] categorys = getResources().getStringArray(R.array.service_category);
                initPickView(Arrays.asList(categorys), serviceCategory);
                mPickerView.show();
                break;
            case R.id.service_scope_layout:
            case R.id.service_scope:
                String[] services = getResources().getStringArray(R.array.service_scope);
                initPickView(Arrays.asList(services), serviceScope);
                mPickerView.show();
                break;
            case R.id.service_place_layout:
            case R.id.service_place:
                // Home area and service area both use the R.array.area list.
                String[] areas = getResources().getStringArray(R.array.area);
                initPickView(Arrays.asList(areas), servicePlace);
                mPickerView.show();
                break;
            case R.id.place_layout:
            case R.id.place:
                String[] places = getResources().getStringArray(R.array.area);
                initPickView(Arrays.asList(places), place);
                mPickerView.show();
                break;
            case R.id.name_layout:
            case R.id.name:
                focusView(name);
                if (imm != null) {
                    imm.showSoftInput(name, 0);
                }
                break;
            case R.id.desc:
            case R.id.desc_layout:
                focusView(desc);
                if (imm != null) {
                    imm.showSoftInput(desc, 0);
                }
                break;
            case R.id.birthday_layout:
                // Built once in initView; on confirm it saves the date to the server before
                // changing the label.
                birthdayPickerView.show();
                break;
            default:
                break;
        }
        if (fragment != null) {
            switchFragment(fragment, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    /**
     * When this instance was added under its class name as tag, reads the cached member and, if
     * checkMajor returns true, builds a dialog asking whether to close the app.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        if (getTag().equals(MineDetailFragment.class.getSimpleName())
        ){
            // Reads the member cached by initView or submitStep. Nothing happens while no cache
            // exists.
            Object obj = SPUtils.getObject(getLoginBean().getMemberId()+"");
            if (obj != null) {
                MemberDetailBean bean = (MemberDetailBean) obj;
                // The activity is taken now, while the fragment still has it, and used later from
                // the dialog buttons.
                MainActivity activity = ((MainActivity) getActivity());
                if (bean.checkMajor()) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    // The negative button 关闭 finishes the captured activity, and the positive
                    // button 返回 opens the profile screen again; both dismiss the dialog, and a tap
                    // outside it does not close it.
                    builder.setTitle("提示").setMessage("完善信息才能使用本应用,确定关闭应用吗?").setWidthHeight(270, 165).setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (activity != null) {
                                    activity.finish();
                                }
                            }catch (Exception e){

                            }
                            builder.dismiss();
                        }
                    }).setPositiveButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", getLoginBean().getMemberId()+"");
                            // onDetach follows onDestroy, so by the time this is tapped INSTANCE
                            // is normally null and getInstance builds a new fragment; its bundle
                            // holds only the id, so its initView fetches the member again.
                            MineDetailFragment fragment = MineDetailFragment.getInstance(bundle);
                            if (activity != null) {
                                activity.switchFragment(fragment, false);
                            }
                            builder.dismiss();
                        }
                    }).create().setCanceledOnTouchOutside(false);

                }
            }
        }
    }

    /**
     * Drops the shared instance so the next getInstance creates a new fragment; mBundle is kept
     * and will be read by that next fragment unless replaced.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach");
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    /**
     * Builds a one-column picker over optionsItems that writes the chosen entry into v. The custom
     * layout's confirm button calls returnData, which fires onOptionsSelect, then closes; cancel
     * only closes. A tap outside does not close it, and it is placed inside the activity's
     * main_root_layout, which must exist in that activity.
     */
    private void initPickView(List<String> optionsItems, TextView v) {
        mPickerView = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View view) {
                        //返回的分别是三个级别的选中位置
                        Log.d(TAG, "onOptionsSelect option:" + option1 + ":" + option2 + ":" + option3);
                        // Only option1 is read because the list has a single level, e.g. index 2
                        // writes the third entry. An empty entry leaves the label unchanged.
                        String s = optionsItems.get(option1);
                        if (!TextUtils.isEmpty(s)) {
                            v.setText(s);
                        }
                    }
                })

                .setLayoutRes(R.layout.header_content_pick_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = v.findViewById(R.id.cancel_btn);
                        TextView tvSubmit = v.findViewById(R.id.confirm_btn);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG, "onClick confirm");
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG, "onClick cancel");
                                mPickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2)
                .setOutSideCancelable(false)
                .setDecorView(getActivity().getWindow().getDecorView()
                        .findViewById(R.id.main_root_layout))
                .build();

        mPickerView.setPicker(optionsItems);
    }

    /**
     * Builds the gender picker once over R.array.sex, with the same confirm and cancel layout as
     * the list pickers; confirm sends the picked index to the server straight away.
     */
    private void initSexPickView() {
        if (sexPickerView == null) {
            sexPickerView = new OptionsPickerBuilder(getActivity(),
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(final int option1, int option2, int option3, View view) {
                            //返回的分别是三个级别的选中位置
                            Log.d(TAG, "onOptionsSelect option:" + option1 + ":" + option2 + ":" + option3);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // Sends the picked index as text, so the second entry sends "1". The
                            // label changes only after the server answers code 1, so a failed
                            // update keeps the old text. The member id comes from the login, so
                            // this works before the member detail has loaded.
                            hashMap.put("gender", "" + option1);
                            hashMap.put("memberId", getLoginBean().getMemberId());
                            reactiveX(apiService.memberModify(Utils.convertMapToBody(hashMap)), new BaseObserver() {
                                @Override
                                public void onNext(ApiResponse apiResponse) {
                                    String msg = "更新失败";
                                    if (apiResponse.code == 1) {
                                        // After an update the label comes from R.array.sex by
                                        // index, while refreshView derives it from whether gender
                                        // is 0; the two agree only while the array lists 男 first
                                        // and 女 second.
                                        sex.setText(getResources().getStringArray(R.array.sex)[option1] + "");
                                        msg = "更新成功";
                                    }
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    })

                    .setLayoutRes(R.layout.header_content_pick_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvCancel = v.findViewById(R.id.cancel_btn);
                            TextView tvSubmit = v.findViewById(R.id.confirm_btn);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.d(TAG, "onClick confirm");
                                    sexPickerView.returnData();
                                    sexPickerView.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.d(TAG, "onClick cancel");
                                    sexPickerView.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(2)
                    .setOutSideCancelable(false)
                    .setDecorView(getActivity().getWindow().getDecorView()
                            .findViewById(R.id.main_root_layout))
                    .build();

            sexPickerView.setPicker(Arrays.asList(getResources().getStringArray(R.array.sex)));
        }
    }

    /**
     * Builds the birthday picker once, starting at the current date. On confirm the date is
     * formatted by Utils.getTime, sent as birthday with the login's member id, and written to the
     * label only after code 1; a toast reports either outcome.
     */
    private void initBirthdayPickView() {
        if (birthdayPickerView == null) {
            //时间选择器
            Calendar selectedDate = Calendar.getInstance();

            birthdayPickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    final String time = Utils.getTime(date);
                    Log.d(TAG, "onTimeSelect time:" + time);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("birthday", time);
                    hashMap.put("memberId", getLoginBean().getMemberId());
                    reactiveX(apiService.memberModify(Utils.convertMapToBody(hashMap)), new BaseObserver() {
                        @Override
                        public void onNext(ApiResponse apiResponse) {
                            String msg = "更新失败";
                            if (apiResponse.code == 1) {
                                birthday.setText(time);
                                msg = "更新成功";
                            }
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            })
                    .setDate(selectedDate)
                    .setLayoutRes(R.layout.header_content_picktime, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            final TextView tvCancel = v.findViewById(R.id.cancel_btn);
                            TextView tvSubmit = v.findViewById(R.id.confirm_btn);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.d(TAG, "onClick confirm");
                                    birthdayPickerView.returnData();
                                    birthdayPickerView.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.d(TAG, "onClick cancel");
                                    birthdayPickerView.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(2)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .setOutSideCancelable(false)
                    .setDecorView(getActivity().getWindow().getDecorView()
                            .findViewById(R.id.main_root_layout))
                    .build();
        }
    }

    /**
     * Builds the avatar source popup once, with cancel, camera and album buttons. When a needed
     * permission is missing, the popup stays open and onRequestPermissionsResult continues the
     * action; otherwise the popup hides and the chosen source starts.
     */
    private void initIconPopWindow() {
        Log.d(TAG, "initIconPopWindow sdk:" + Build.VERSION.SDK_INT);
        if (iconPopWindow == null) {
            View contentView = mInflater.inflate(R.layout.select_picture_popwindow, null);
            Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
            Button btn_camera = contentView.findViewById(R.id.btn_camera);
            Button btn_select = contentView.findViewById(R.id.btn_select);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iconPopWindow != null) {
                        iconPopWindow.hide();
                    }
                }
            });
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is
                    // missing, both are requested together under REQUEST_PERMISSION_CAMERA.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA);
                    } else {
                        if (iconPopWindow != null) {
                            iconPopWindow.hide();
                        }
                        imageCapture();
                    }
                }
            });
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The album path needs only WRITE_EXTERNAL_STORAGE, requested under
                    // REQUEST_PERMISSION_FILE.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_FILE);
                    } else {
                        if (iconPopWindow != null) {
                            iconPopWindow.hide();
                        }
                        imageSelect(picType);
                    }
                }
            });
            iconPopWindow = new PopWindowUtil(contentView, rootLayout,
                    LinearLayout.LayoutParams.MATCH_PARENT, 177, getActivity().getWindow());

        }
    }

    /**
     * Builds the ID card popup once from the same layout as the avatar popup, with its own cancel
     * and album handlers.
     */
    private void initIdPopWindow() {
        Log.d(TAG, "initPopWindow sdk:" + Build.VERSION.SDK_INT);
        if (idPopWindow == null) {
            View contentView = mInflater.inflate(R.layout.select_picture_popwindow, null);
            Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
            Button btn_camera = contentView.findViewById(R.id.btn_camera);
            Button btn_select = contentView.findViewById(R.id.btn_select);
            // The camera button is made invisible, so only the album can be used for ID cards;
            // INVISIBLE keeps its space in the layout, and the album button gets the white
            // background instead.
            btn_camera.setVisibility(View.INVISIBLE);
            btn_select.setBackgroundResource(R.drawable.white_btn);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (idPopWindow != null) {
                        idPopWindow.hide();
                    }
                }
            });
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA);
                    } else {
                        if (idPopWindow != null) {
                            idPopWindow.hide();
                        }
                        imageCapture();
                    }
                }
            });
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_FILE);
                    } else {
                        if (idPopWindow != null) {
                            idPopWindow.hide();
                        }
                        imageSelect(picType);
                    }
                }
            });
            idPopWindow = new PopWindowUtil(contentView, rootLayout,
                    LinearLayout.LayoutParams.MATCH_PARENT, 177, getActivity().getWindow());

        }
    }

    /**
     * Makes a URI for takePictureFile and asks a camera app to write the photo there. When Utils
     * returns no URI, a toast says the camera could not be opened and nothing starts.
     */
    private void imageCapture() {
        Log.d(TAG, "imageCapture sdk:" + Build.VERSION.SDK_INT);
        takePictureUri = Utils.createImagePathUri(getActivity(),takePictureFile);
        if (takePictureUri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri);
            startActivityForResult(intent, GET_BY_CAPTURE);
        } else {
            Toast.makeText(getActivity(), "打开相机失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the system picker over external images; the chosen image's URI comes back in the
     * result intent under GET_BY_ALBUM.
     */
    private void imageSelect(String type) {
        Log.d(TAG, "imageSelect sdk:" + Build.VERSION.SDK_INT);
        Intent album_intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        album_intent.setType("image/*");
        startActivityForResult(album_intent, GET_BY_ALBUM);
    }

    /**
     * Starts the crop screen for a captured or picked image, with output going to crop.jpg in the
     * image cache directory, so each crop overwrites the last. A null source URI is only logged,
     * and no crop result follows.
     */
    private void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.e(TAG, "error: The uri is not exist.");
            return;
        }
        cropPictureUri = Uri.parse(new StringBuffer().append("file:///").append(Utils.getImageCacheDir(getActivity())).append(File.separator).append(IMAGE_CROP).toString());
        Intent intent = Utils.startPhotoZoom(getActivity(), uri, cropPictureUri);
        startActivityForResult(intent, CROP);
    }

    /**
     * Runs the image chain: a camera or album result starts the crop, and a crop result schedules
     * the decode. A result other than RESULT_OK, such as a cancel, ends the chain without any
     * message.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        Log.e(TAG, "onActivityResult reqCode:" + reqCode + " resultCode:" + resultCode);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (reqCode) {
                    case GET_BY_CAPTURE:
                        startPhotoZoom(takePictureUri);
                        // Below Android 10, a media scan broadcast for the captured file lets the
                        // photo show in the gallery; from Android 10 on no broadcast is sent.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(takePictureFile)));
                        }
                        break;
                    case GET_BY_ALBUM:
                        // For an album pick, the chosen image's URI is the data of the result
                        // intent.
                        startPhotoZoom(data.getData());
                        break;
                    case CROP:
                        if (mHandler != null) {
                            // The decode waits 500 ms and then runs through mHandler, which calls
                            // setPictureToView.
                            mHandler.sendEmptyMessageDelayed(MSG_SET_IMG, 500);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Continues the action that was waiting for a permission. Only grantRes[0], the first
     * permission asked for, decides; for the camera request that is CAMERA. The popup is hidden
     * whether or not the permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permission, @NonNull int[] grantRes) {
        super.onRequestPermissionsResult(reqCode, permission, grantRes);
        Log.d(TAG, "onRequestPermissionsResult reqCode:" + reqCode);
        switch (reqCode) {
            case REQUEST_PERMISSION_CAMERA:
                if (grantRes.length > 0 && grantRes[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the avatar popup is hidden here, the one popup whose camera button is
                    // visible.
                    iconPopWindow.hide();
                    imageCapture();
                } else {
                    iconPopWindow.hide();
                }
                break;
            case REQUEST_PERMISSION_FILE:
                // Asked from the avatar popup or the ID card popup; whichever is open is hidden.
                if (grantRes.length > 0 && grantRes[0] == PackageManager.PERMISSION_GRANTED) {
                    iconPopWindow.hide();
                    idPopWindow.hide();
                    imageSelect(picType);
                } else {
                    iconPopWindow.hide();
                    idPopWindow.hide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the crop output through the content resolver and closes the stream afterwards;
     * returns null when the file cannot be opened or does not decode as an image.
     */
    private Bitmap handleCrop() {
        Log.d(TAG, "handleCrop path:" + cropPictureUri.getPath() + ":" + cropPictureUri.getAuthority());
        Bitmap photo = null;
        try (InputStream in = getActivity().getContentResolver().openInputStream(cropPictureUri)) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * Runs from the delayed handler message and puts the cropped bitmap into the slot named by
     * picType. A null bitmap leaves every view unchanged.
     */
    private void setPictureToView() {
        Bitmap photo = handleCrop();
        String cropPath = new File(cropPictureUri.getPath()).getAbsolutePath();
        Log.d(TAG, "setPictureToView path:" + cropPath);
        if (!TextUtils.isEmpty(cropPath)) {
            // Whenever the path is non-empty, a direct decode of the same file replaces the bitmap
            // returned by handleCrop.
            photo = BitmapFactory.decodeFile(cropPath);
        }
        if (photo != null) {
            if (picType.equals(PIC_ICON)) {
                // Only the avatar is uploaded, and it is shown before the server answers; the ID
                // card images are only shown on screen.
                modifyAvatarRemote(photo, getLoginBean().getMemberId());
                iconIv.setImageBitmap(photo);
            } else if (picType.equals(PIC_IDCARD_FRONT)) {
                idcardFront.setImageBitmap(photo);
            } else if (picType.equals(PIC_IDCARD_BACK)) {
                idcardBack.setImageBitmap(photo);
            }
        }
    }

    /**
     * Encodes the bitmap as PNG and posts it as multipart, with the member id as a text part and
     * the image as a file part named icon.png. On success nothing more changes on screen, because
     * the bitmap is already shown.
     */
    private void modifyAvatarRemote(Bitmap photo, int memberId) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        MediaType type = MediaType.parse("multipart/form-data");
        RequestBody requestFile = RequestBody.create(type, bytes);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("memberId", memberId + "")
                .addFormDataPart("file", "icon.png", requestFile)
                .build();
        reactiveX(apiService.modifyAvatar(multipartBody), new BaseObserver<MemberDetailBean>() {
            @Override
            public void onNext(ApiResponse<MemberDetailBean> apiResponse) {
                // A refused upload puts the stored avatar back and says so.
                if (apiResponse.code != 1) {
                    Toast.makeText(getContext(), "更新失败", Toast.LENGTH_SHORT).show();
                    if (memberDetailBean != null) GlideImageLoader.displayImage(memberDetailBean.getAvatar(), true, iconIv);
                }
            }
        });
    }

    /**
     * 确认修改
     */
    private void confirm() {
        // Reads ten step-two fields and checks them in a fixed order. From address onward, the
        // first empty one shows a toast and stops. When every check passes, it shows the retry
        // message and sends no request.
        CharSequence identityValue = this.identityValue.getText();
        CharSequence address = this.address.getText();
        CharSequence nation = this.nation.getText();
        CharSequence place = this.place.getText();
        CharSequence party = this.political.getText();
        CharSequence occupation = this.employment.getText();
        CharSequence degree = education.getText();
        CharSequence home = this.home.getText();
        CharSequence category = serviceCategory.getText();
        CharSequence scope = serviceScope.getText();

        if (TextUtils.isEmpty(identityValue)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(nation)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(place)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(party)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(occupation)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(degree)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(home)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(category)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(scope)) {
            Toast.makeText(getContext(), "msg", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears focus from the previously focused view, focuses v and remembers it for the next call.
     */
    private void focusView(View v) {
        Utils.clearFocus(lastFocusedView);
        Utils.focus(v);
        lastFocusedView = v;
    }

    /**
     * Checks and sends the fields of the current step. Each request goes out only when the member
     * id is above zero, and the answer is handled asynchronously in its observer.
     */
    private void submitStep() {
        CharSequence name_cs = name.getText();
        CharSequence desc_cs = desc.getText();
        CharSequence place_cs = place.getText();
        CharSequence service_place_cs = servicePlace.getText();
        CharSequence category_cs = serviceCategory.getText();
        CharSequence scope_cs = serviceScope.getText();

        LoginBean loginBean = getLoginBean();
        // Stays -1 without a login, so that case shows the retry message and sends nothing; an id
        // of 0 is refused the same way.
        int memberId = -1;
        if (loginBean != null) {
            memberId = loginBean.getMemberId();
        }
        if (step == stepOne) {
            // Step one requires only the name; an empty profile is sent as an empty string.
            if (TextUtils.isEmpty(name_cs)) {
                Toast.makeText(getContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (memberId > 0) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("memberId", memberId);
                hashMap.put("name", name_cs.toString());
                hashMap.put("profile", desc_cs.toString());
                reactiveX(apiService.memberModifyBase(Utils.convertMapToBody(hashMap)), new BaseObserver<MemberData>() {
                    @Override
                    public void onNext(ApiResponse<MemberData> response) {
                        if (response.code == 1) {
                            // On code 1 the screen moves to step two by hand: refreshView is not
                            // called and the held member is not updated. Only code 0 shows the
                            // failure toast; other codes stay silent.
                            stepOneLayout.setVisibility(View.GONE);
                            stepTwoLayout.setVisibility(View.VISIBLE);
                            Log.d(TAG, "memberModifyBase response:" + response.data.getMember());
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            step = stepTwo;
                        } else if (response.code == 0) {
                            Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
            }
        } else if (step == stepTwo) {
            // Checked in order, so the first empty field names itself, e.g. with the home area
            // filled and the service area empty, the service area message shows.
            if (TextUtils.isEmpty(place_cs)) {
                Toast.makeText(getContext(), "所在地区不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(service_place_cs)) {
                Toast.makeText(getContext(), "服务区域不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(category_cs)) {
                Toast.makeText(getContext(), "服务类别不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(scope_cs)) {
                Toast.makeText(getContext(), "服务领域不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (memberId > 0) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("memberId", memberId);
                hashMap.put("homeLocation", place_cs.toString());
                hashMap.put("location", service_place_cs.toString());
                hashMap.put("serviceType", category_cs.toString());
                hashMap.put("serviceScope", scope_cs.toString());
                reactiveX(apiService.memberModifyOther(Utils.convertMapToBody(hashMap)), new BaseObserver<MemberData>() {
                    @Override
                    public void onNext(ApiResponse<MemberData> response) {
                        if (response.code == 1) {
                            stepOneLayout.setVisibility(View.GONE);
                            stepTwoLayout.setVisibility(View.VISIBLE);
                            Log.d(TAG, "memberModifyOther response:" + response.data.getMember());
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            // The returned member is cached under its own id as text, in the same
                            // store that onDestroy reads by the login's member id. step stays
                            // stepTwo after success.
                            MemberDetailBean member = response.data.getMember();
                            if (member != null) {
                                SPUtils.putObject(""+member.getId(),member);
                            }
                        } else if (response.code == 0) {
                            Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a vertical list of the R.array.sex labels, with no item animations, always-on
     * overscroll and item spacing, inside a popup anchored at parent; the PopWindowUtil it creates
     * is not kept in any field.
     */
    @Deprecated
    private void initSexPopWindow(final View parent) {
        final String[] sexs = getActivity().getResources().getStringArray(R.array.sex);
        View contentView = mInflater.inflate(R.layout.header_content_popwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.contentRv);
        MainAdapter adapter = new MainAdapter(R.layout.item_custom_one_text_center, Arrays.asList(sexs)) {
            @Override
            protected void convert(BaseViewHolder helper, Object s) {
                helper.getAdapterPosition();
                helper.setText(R.id.contentTv, s.toString());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearAnimation();
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 10, 0));

        new PopWindowUtil(contentView, parent,
                LinearLayout.LayoutParams.MATCH_PARENT, 177, getActivity().getWindow());
    }
}
