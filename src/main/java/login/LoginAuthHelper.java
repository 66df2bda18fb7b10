/*
 * Configures and launches a one-tap phone-number login page built on PhoneNumberAuthHelper.
 * configureAuthPage sizes a dialog-style page from the static screenWidth and screenHeight fields,
 * which updateScreenSize writes. Those fields hold whatever the last call computed and are shared
 * by all callers. startLoginAuth makes its own helper with a full-screen layout, registers a
 * listener that only logs, and asks for the login token with a five-second timeout. Both paths
 * remove earlier XML and view registrations before adding theirs, so repeated calls do not stack
 * layouts.
 */
package login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.weltania.cloudmemory.R;
import com.weltania.cloudmemory.RcApp;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import app.util.ScreenUtils;

public class LoginAuthHelper {

    /**
     * Dimensions in dp, swapped to match the page orientation. Only updateScreenSize writes them.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Order matters here. Old registrations are removed, the screen size is refreshed, the
     * close-button layout is registered, and then the UI config is set from the sizes just
     * computed.
     */
    public static void configureAuthPage(final Activity mContext, final PhoneNumberAuthHelper authHelper) {
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // Android 8.0 follows the orientation of the activity behind the auth page
        int screenOri;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOri = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOri = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // This must run before the size math below, because it fills the static fields that the
        // math reads.
        updateScreenSize(mContext, screenOri);
        // The dialog is 80% of the width and 55% of the height minus 50. For example, 360 by 640
        // dp gives authWth 288, authHth 352-50=302 and textHeight 30. The number field then sits
        // at offset 40, the slogan at 90, and the 258-wide, 36-high login button at 120.
        int authWth = (int) (screenWidth * 0.8f);
        int authHth = (int) (screenHeight * 0.55f) -50;
        int textHeight = authHth / 10;

        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The close button in the custom layout ends the page through the same
                        // helper passed in.
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                authHelper.quitLoginPage();
                            }
                        });

                    }
                })
                .build());
        // Every vertical offset is a multiple of textHeight, so the layout scales with the dialog
        // height.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyConectTexts(new String[]{",", "", "和"})
                .setPrivacyOperatorIndex(0)
                .setPrivacyState(false)//是否选中勾选框
                .setCheckboxHidden(false)//是否隐藏协议勾选框
                .setNavHidden(true)//是否隐藏导航栏
                .setSwitchAccHidden(true)//是否隐藏切换账号按钮
                .setNavReturnHidden(true)//是否隐藏返回按钮
                .setDialogBottom(false) //dialog 是否在底部显示
                .setNavColor(Color.TRANSPARENT) //顶部背景颜色
                .setWebNavColor(Color.BLUE) //协议页面顶部颜色
                .setLogoOffsetY(0)
                .setLogoWidth(42)
                .setLogoHeight(42)
                .setNumFieldOffsetY(textHeight + 10)
                .setNumberSizeDp(17)
                .setLogBtnWidth(authWth-30)
                .setLogBtnMarginLeftAndRight(15)
                .setLogBtnHeight((int) (textHeight * 1.2))
                .setLogBtnTextSizeDp(16)
                .setLogBtnBackgroundPath("gradient_login_btn")
                .setLogBtnOffsetY(textHeight * 4)
                .setSloganOffsetY(textHeight * 3)
                .setSloganTextSizeDp(11)
                .setPageBackgroundPath("backgroud_white_radius_8")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogWidth(authWth)
                .setDialogHeight(authHth)
                .setScreenOrientation(screenOri)
                .create());
    }

    /**
     * Needs no prior configureAuthPage call, since it installs its own layout on a helper obtained
     * here.
     */
    public static void startLoginAuth(Activity context) {
        // 获取授权页调起超时时间.
        int loginTimeOut = 5000;
        PhoneNumberAuthHelper mPhoneNumberAuthHelper;
        // 获取一键登录实例
        TokenResultListener listener  = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Only codes "600001" and "600000" produce a log line. Other codes pass
                    // silently, and a parse failure is caught and printed.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(final String error) {
                Log.i("TAG", "唤起授权页成功：" + error);
            }
        };

        // The instance is obtained with the application context, while the activity is used only
        // for getLoginToken.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(RcApp.Companion.getAppContext(), listener);
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout( R.layout.custom_full_port,
                        new AbstractPnsViewDelegate() {

                            @Override
                            public void onViewCreated(View view) {

                            }
                        }).build());

        // Issued last, after the layout is registered, with the 5000 ms timeout.
        mPhoneNumberAuthHelper.getLoginToken(context,loginTimeOut);
    }

    /**
     * Converts the measured size to dp. The locals shadow the static fields, which is why the
     * assignments name the class. Landscape orientations force ROTATION_90, which swaps width and
     * height, and portrait ones force ROTATION_180, which keeps them. Any other orientation keeps
     * the display's real rotation. For example, a measured 360 by 640 with a landscape orientation
     * stores width 640 and height 360.
     */
    public static void updateScreenSize(Activity context, int screenOri) {
        int screenHeight = ScreenUtils.pxToDp(context, ScreenUtils.getScreenHeight(context));
        int screenWidth = ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context));
        int rotation = context.getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        if (screenOri == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            // BEHIND uses the orientation requested by the activity beneath the page.
            orientation = context.getRequestedOrientation();
        } else {
            orientation = screenOri;
        }
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }

        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                LoginAuthHelper.screenWidth = screenWidth;
                LoginAuthHelper.screenHeight = screenHeight;
                break;
            case Surface.ROTATION_270:
            case Surface.ROTATION_90:
                LoginAuthHelper.screenWidth = screenHeight;
                LoginAuthHelper.screenHeight = screenWidth;
                break;
        }
    }

}
