package com.prilavio.micromind.utilities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.prilavio.micromind.AppApplication;
import com.prilavio.micromind.viewmodel.PropertyReferenceImpl;
import com.prilavio.micromind.viewmodel.PropertyDelegate;
import com.prilavio.micromind.viewmodel.Reflection;
import com.prilavio.micromind.viewmodel.KProperty;

/**
 * Typed settings stored in the app's default SharedPreferences. Each setting is a delegate field
 * plus a getter/setter pair that hands the delegate this object and a fixed entry of PROPERTIES.
 * The delegate field, its PROPERTIES index and the name string in that entry must all stay
 * matched.
 */
public class PreferenceSettings {
    /**
     * The default SharedPreferences of the application instance, set once in the constructor and
     * exposed through getPreferences.
     */
    private final SharedPreferences preferences;
    //是否首次启动
    private final PropertyDelegate firstLaunchDelegate = new BooleanPreference(false);
    //关闭删除文件提示
    private final PropertyDelegate closeDeleteRemindDelegate = new BooleanPreference(false);
    //浏览器排序类型
    private final PropertyDelegate sortTypeBrowserDelegate = new IntPreference(2);
    //首页排序类型
    private final PropertyDelegate sortTypeHomeDelegate = new IntPreference(2);
    //工作空间
    private final PropertyDelegate workPlaceDelegate = new StringPreference("all-folder");
    //工作空间名字
    private final PropertyDelegate workPlaceNameDelegate = new StringPreference("至简导图");
    //是否开启水印
    private final PropertyDelegate watermarkDelegate = new BooleanPreference(true);
    //水印样式
    private final PropertyDelegate watermarkStyelDelegate = new IntPreference(0);
    //水印内容
    private final PropertyDelegate watermarkValueDelegate = new StringPreference("");
    //状态栏高度
    private final PropertyDelegate statusBarHeightDelegate = new IntPreference(0);
    // webDav地址
    private final PropertyDelegate webDavUrlDelegate = new StringPreference("");
    // webDav账号
    private final PropertyDelegate webDavAccountDelegate = new StringPreference("");
    // webDav密码
    private final PropertyDelegate webDavPwDelegate = new StringPreference("");
    //是否开启WebDav
    private final PropertyDelegate webDavEnableDelegate = new BooleanPreference(false);
    //是否自动备份
    private final PropertyDelegate autoBackupDelegate = new BooleanPreference(false);
    //上次备份时间
    private final PropertyDelegate lastBackupTimeDelegate = new LongPreference(0L);
    //是否开启支付宝
    private final PropertyDelegate isOpenAlipayDelegate = new BooleanPreference(false);
    // 主题模式
    private final PropertyDelegate themeDelegate = new IntPreference(AppCompatDelegate.MODE_NIGHT_NO);
    // 回车功能开关
    private final PropertyDelegate enterEnableDelegate = new BooleanPreference(false);
    // 是否开启真正的深色模式
    private final PropertyDelegate realDarkEnableDelegate = new BooleanPreference(false);
    // 当前存储的消息md5
    private final PropertyDelegate pushMsgMd5Delegate = new StringPreference("");
    // 是否已经显示过编辑区域说明
    private final PropertyDelegate hasShowEdtGuideDelegate = new BooleanPreference(false);
    // 语言
    private final PropertyDelegate languageDelegate = new IntPreference(0);

    /**
     * One property reference per setting, in a fixed order. Every accessor reads its reference by
     * a hard-coded index into this array. Inserting, removing or reordering entries shifts those
     * indices, so each affected getter and setter must be updated with it.
     */
    static final KProperty[] PROPERTIES;

    static {
        // The size must equal the number of entries filled below, indices 0 to 23. An unfilled
        // slot stays null, and the accessor that reads it would pass null to its delegate.
        KProperty[] properties = new KProperty[24];
        PropertyReferenceImpl firstLaunchProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "firstLaunch", "getFirstLaunch()Z");
        Reflection.property(firstLaunchProperty);
        properties[0] = firstLaunchProperty;
        // Slot 1 carries the name argument_agree, and no delegate field or accessor in this class
        // reads index 1. The remaining slots keep their indices, so the other accessors still line
        // up.
        PropertyReferenceImpl argumentAgreeProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "argument_agree", "getArgument_agree()Z");
        Reflection.property(argumentAgreeProperty);
        properties[1] = argumentAgreeProperty;
        PropertyReferenceImpl closeDeleteRemindProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "closeDeleteRemind", "getCloseDeleteRemind()Z");
        Reflection.property(closeDeleteRemindProperty);
        properties[2] = closeDeleteRemindProperty;
        PropertyReferenceImpl sortTypeBrowserProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "sortTypeBrowser", "getSortTypeBrowser()I");
        Reflection.property(sortTypeBrowserProperty);
        properties[3] = sortTypeBrowserProperty;
        PropertyReferenceImpl sortTypeHomeProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "sortTypeHome", "getSortTypeHome()I");
        Reflection.property(sortTypeHomeProperty);
        properties[4] = sortTypeHomeProperty;
        PropertyReferenceImpl workPlaceProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "workPlace", "getWorkPlace()Ljava/lang/String;");
        Reflection.property(workPlaceProperty);
        properties[5] = workPlaceProperty;
        PropertyReferenceImpl workPlaceNameProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "workPlaceName", "getWorkPlaceName()Ljava/lang/String;");
        Reflection.property(workPlaceNameProperty);
        properties[6] = workPlaceNameProperty;
        PropertyReferenceImpl watermarkProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "watermark", "getWatermark()Z");
        Reflection.property(watermarkProperty);
        properties[7] = watermarkProperty;
        PropertyReferenceImpl watermarkStyelProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "watermarkStyel", "getWatermarkStyel()I");
        Reflection.property(watermarkStyelProperty);
        properties[8] = watermarkStyelProperty;
        PropertyReferenceImpl watermarkValueProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "watermarkValue", "getWatermarkValue()Ljava/lang/String;");
        Reflection.property(watermarkValueProperty);
        properties[9] = watermarkValueProperty;
        PropertyReferenceImpl statusBarHeightProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "statusBarHeight", "getStatusBarHeight()I");
        Reflection.property(statusBarHeightProperty);
        properties[10] = statusBarHeightProperty;
        PropertyReferenceImpl webDavUrlProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "webDavUrl", "getWebDavUrl()Ljava/lang/String;");
        Reflection.property(webDavUrlProperty);
        properties[11] = webDavUrlProperty;
        PropertyReferenceImpl webDavAccountProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "webDavAccount", "getWebDavAccount()Ljava/lang/String;");
        Reflection.property(webDavAccountProperty);
        properties[12] = webDavAccountProperty;
        PropertyReferenceImpl webDavPwProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "webDavPw", "getWebDavPw()Ljava/lang/String;");
        Reflection.property(webDavPwProperty);
        properties[13] = webDavPwProperty;
        PropertyReferenceImpl webDavEnableProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "webDavEnable", "getWebDavEnable()Z");
        Reflection.property(webDavEnableProperty);
        properties[14] = webDavEnableProperty;
        PropertyReferenceImpl autoBackupProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "autoBackup", "getAutoBackup()Z");
        Reflection.property(autoBackupProperty);
        properties[15] = autoBackupProperty;
        PropertyReferenceImpl lastBackupTimeProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "lastBackupTime", "getLastBackupTime()J");
        Reflection.property(lastBackupTimeProperty);
        properties[16] = lastBackupTimeProperty;
        // This entry's getter signature is isOpenAlipay()Z rather than a get-prefixed name,
        // matching the isOpenAlipay accessor below.
        PropertyReferenceImpl isOpenAlipayProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "isOpenAlipay", "isOpenAlipay()Z");
        Reflection.property(isOpenAlipayProperty);
        properties[17] = isOpenAlipayProperty;
        PropertyReferenceImpl themeProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "theme", "getTheme()I");
        Reflection.property(themeProperty);
        properties[18] = themeProperty;
        PropertyReferenceImpl enterEnableProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "enterEnable", "getEnterEnable()Z");
        Reflection.property(enterEnableProperty);
        properties[19] = enterEnableProperty;
        PropertyReferenceImpl realDarkEnableProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "realDarkEnable", "getRealDarkEnable()Z");
        Reflection.property(realDarkEnableProperty);
        properties[20] = realDarkEnableProperty;
        PropertyReferenceImpl pushMsgMd5Property = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "pushMsgMd5", "getPushMsgMd5()Ljava/lang/String;");
        Reflection.property(pushMsgMd5Property);
        properties[21] = pushMsgMd5Property;
        PropertyReferenceImpl hasShowEdtGuideProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "hasShowEdtGuide", "getHasShowEdtGuide()Z");
        Reflection.property(hasShowEdtGuideProperty);
        properties[22] = hasShowEdtGuideProperty;
        PropertyReferenceImpl languageProperty = new PropertyReferenceImpl(Reflection.kotlinClass(PreferenceSettings.class), "language", "getLanguage()I");
        Reflection.property(languageProperty);
        properties[23] = languageProperty;
        // Published only after every slot is filled. Static initialization runs before any
        // instance is built, so accessors never see a partly built array.
        PROPERTIES = properties;
    }

    /**
     * Static accessor for the backing SharedPreferences of a given instance. It lets callers
     * outside this class reach the same store the delegates write to.
     */
    public static final SharedPreferences getPreferences(PreferenceSettings settings) {
        return settings.preferences;
    }

    /**
     * Index 23 is the language entry. A getter and setter with different indices would read and
     * write different property references for the same delegate.
     */
    public final int getLanguage() {
        // The delegate returns an Object. Casting to Number and then calling intValue accepts any
        // boxed numeric type it yields.
        return ((Number) this.languageDelegate.getValue(this, PROPERTIES[23])).intValue();
    }

    public final void setLanguage(int value) {
        this.languageDelegate.setValue(this, PROPERTIES[23], Integer.valueOf(value));
    }

    /**
     * Index 16 is lastBackupTime, the only long setting. It defaults to 0 until a value is first
     * stored.
     */
    public final long getLastBackupTime() {
        return ((Number) this.lastBackupTimeDelegate.getValue(this, PROPERTIES[16])).longValue();
    }

    public final void setLastBackupTime(long value) {
        this.lastBackupTimeDelegate.setValue(this, PROPERTIES[16], Long.valueOf(value));
    }

    public final String getPushMsgMd5() {
        return (String) this.pushMsgMd5Delegate.getValue(this, PROPERTIES[21]);
    }

    public final void setPushMsgMd5(String value) {
        this.pushMsgMd5Delegate.setValue(this, PROPERTIES[21], value);
    }

    /**
     * Autoboxes the primitive so the delegate receives a Boolean, the type it was built for as a
     * BooleanPreference.
     */
    public final void setAutoBackup(boolean value) {
        this.autoBackupDelegate.setValue(this, PROPERTIES[15], Boolean.valueOf(value));
    }

    public final boolean getAutoBackup() {
        // The cast result is unboxed into the primitive return. A null from the delegate would
        // throw here instead of falling back to the default.
        return (Boolean) this.autoBackupDelegate.getValue(this, PROPERTIES[15]);
    }

    public final int getSortTypeBrowser() {
        return ((Number) this.sortTypeBrowserDelegate.getValue(this, PROPERTIES[3])).intValue();
    }

    public final void setSortTypeBrowser(int value) {
        this.sortTypeBrowserDelegate.setValue(this, PROPERTIES[3], Integer.valueOf(value));
    }

    public final String getWatermarkValue() {
        return (String) this.watermarkValueDelegate.getValue(this, PROPERTIES[9]);
    }

    public final void setWatermarkValue(String value) {
        this.watermarkValueDelegate.setValue(this, PROPERTIES[9], value);
    }

    public final boolean getCloseDeleteRemind() {
        return (Boolean) this.closeDeleteRemindDelegate.getValue(this, PROPERTIES[2]);
    }

    public final void setCloseDeleteRemind(boolean value) {
        this.closeDeleteRemindDelegate.setValue(this, PROPERTIES[2], Boolean.valueOf(value));
    }

    public final int getStatusBarHeight() {
        return ((Number) this.statusBarHeightDelegate.getValue(this, PROPERTIES[10])).intValue();
    }

    public final void setStatusBarHeight(int value) {
        this.statusBarHeightDelegate.setValue(this, PROPERTIES[10], Integer.valueOf(value));
    }

    public final String getWebDavPw() {
        return (String) this.webDavPwDelegate.getValue(this, PROPERTIES[13]);
    }

    public final void setWebDavPw(String value) {
        this.webDavPwDelegate.setValue(this, PROPERTIES[13], value);
    }

    public final boolean getFirstLaunch() {
        return (Boolean) this.firstLaunchDelegate.getValue(this, PROPERTIES[0]);
    }

    public final void setFirstLaunch(boolean value) {
        this.firstLaunchDelegate.setValue(this, PROPERTIES[0], Boolean.valueOf(value));
    }

    public final int getSortTypeHome() {
        return ((Number) this.sortTypeHomeDelegate.getValue(this, PROPERTIES[4])).intValue();
    }

    public final void setSortTypeHome(int value) {
        this.sortTypeHomeDelegate.setValue(this, PROPERTIES[4], Integer.valueOf(value));
    }

    public final String getWebDavAccount() {
        return (String) this.webDavAccountDelegate.getValue(this, PROPERTIES[12]);
    }

    public final void setWebDavAccount(String value) {
        this.webDavAccountDelegate.setValue(this, PROPERTIES[12], value);
    }

    public final boolean getEnterEnable() {
        return (Boolean) this.enterEnableDelegate.getValue(this, PROPERTIES[19]);
    }

    public final void setEnterEnable(boolean value) {
        this.enterEnableDelegate.setValue(this, PROPERTIES[19], Boolean.valueOf(value));
    }

    /**
     * The stored value defaults to AppCompatDelegate.MODE_NIGHT_NO, so it is meant to hold
     * AppCompatDelegate night-mode constants.
     */
    public final int getTheme() {
        return ((Number) this.themeDelegate.getValue(this, PROPERTIES[18])).intValue();
    }

    public final void setTheme(int value) {
        this.themeDelegate.setValue(this, PROPERTIES[18], Integer.valueOf(value));
    }

    public final String getWebDavUrl() {
        return (String) this.webDavUrlDelegate.getValue(this, PROPERTIES[11]);
    }

    public final void setWebDavUrl(String value) {
        this.webDavUrlDelegate.setValue(this, PROPERTIES[11], value);
    }

    /**
     * 是否已经显示过编辑区域说明
     */
    public final boolean getHasShowEdtGuide() {
        return (Boolean) this.hasShowEdtGuideDelegate.getValue(this, PROPERTIES[22]);
    }

    /**
     * 是否已经显示过编辑区域说明
     */
    public final void setHasShowEdtGuide(boolean value) {
        this.hasShowEdtGuideDelegate.setValue(this, PROPERTIES[22], Boolean.valueOf(value));
    }

    public final String getWorkPlace() {
        return (String) this.workPlaceDelegate.getValue(this, PROPERTIES[5]);
    }

    public final void setWorkPlace(String value) {
        this.workPlaceDelegate.setValue(this, PROPERTIES[5], value);
    }

    /**
     * Named isOpenAlipay rather than get-prefixed, matching the signature string in slot 17. Its
     * setter is setOpenAlipay.
     */
    public final boolean isOpenAlipay() {
        return (Boolean) this.isOpenAlipayDelegate.getValue(this, PROPERTIES[17]);
    }

    public final void setOpenAlipay(boolean value) {
        this.isOpenAlipayDelegate.setValue(this, PROPERTIES[17], Boolean.valueOf(value));
    }

    public final int getWatermarkStyel() {
        return ((Number) this.watermarkStyelDelegate.getValue(this, PROPERTIES[8])).intValue();
    }

    public final void setWatermarkStyel(int value) {
        this.watermarkStyelDelegate.setValue(this, PROPERTIES[8], Integer.valueOf(value));
    }

    public final String getWorkPlaceName() {
        return (String) this.workPlaceNameDelegate.getValue(this, PROPERTIES[6]);
    }

    public final void setWorkPlaceName(String value) {
        this.workPlaceNameDelegate.setValue(this, PROPERTIES[6], value);
    }

    public final boolean getRealDarkEnable() {
        return (Boolean) this.realDarkEnableDelegate.getValue(this, PROPERTIES[20]);
    }

    public final void setRealDarkEnable(boolean value) {
        this.realDarkEnableDelegate.setValue(this, PROPERTIES[20], Boolean.valueOf(value));
    }

    public final boolean getWatermark() {
        return (Boolean) this.watermarkDelegate.getValue(this, PROPERTIES[7]);
    }

    public final void setWatermark(boolean value) {
        this.watermarkDelegate.setValue(this, PROPERTIES[7], Boolean.valueOf(value));
    }

    public final boolean getWebDavEnable() {
        return (Boolean) this.webDavEnableDelegate.getValue(this, PROPERTIES[14]);
    }

    public final void setWebDavEnable(boolean value) {
        this.webDavEnableDelegate.setValue(this, PROPERTIES[14], Boolean.valueOf(value));
    }

    /**
     * Every instance binds to the application instance's default preferences. Separate instances
     * therefore read and write the same stored values.
     */
    public PreferenceSettings() {
        // Needs AppApplication's instance to exist already, so construct this only after the
        // application has been created.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppApplication.Companion.getInstance());
        this.preferences = sharedPreferences;
    }
}
