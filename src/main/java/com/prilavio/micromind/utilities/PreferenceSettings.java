/*
 * Holds the app's user settings, each one read and written through a Kotlin ReadWriteProperty
 * delegate built from a typed preference class given a value of its type. Every getter and setter
 * passes its delegate this instance and a KProperty taken from the static PROPERTIES array at a
 * fixed index, so the delegate receives a description of the property being accessed. PROPERTIES
 * is filled once in the static initializer, before any instance can exist. The constructor fetches
 * the default SharedPreferences for the application context, and the static getPreferences hands
 * that store to code holding an instance.
 */
package com.prilavio.micromind.utilities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;


import com.prilavio.micromind.AppApplication;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class PreferenceSettings {
    /**
     * Set once in the constructor and final, so every accessor of this instance works against the
     * same SharedPreferences object.
     */
    private final SharedPreferences preferences;
    //是否首次启动
    private final ReadWriteProperty firstLaunchDelegate = new BooleanPreference(false);
    //关闭删除文件提示
    private final ReadWriteProperty closeDeleteRemindDelegate = new BooleanPreference(false);
    //浏览器排序类型
    private final ReadWriteProperty sortTypeBrowserDelegate = new IntPreference(2);
    //首页排序类型
    private final ReadWriteProperty sortTypeHomeDelegate = new IntPreference(2);
    //工作空间
    private final ReadWriteProperty workPlaceDelegate = new StringPreference("all-folder");
    //工作空间名字
    private final ReadWriteProperty workPlaceNameDelegate = new StringPreference("至简导图");
    //是否开启水印
    private final ReadWriteProperty watermarkDelegate = new BooleanPreference(true);
    //水印样式
    private final ReadWriteProperty watermarkStyelDelegate = new IntPreference(0);
    //水印内容
    private final ReadWriteProperty watermarkValueDelegate = new StringPreference("");
    //状态栏高度
    private final ReadWriteProperty statusBarHeightDelegate = new IntPreference(0);
    // webDav地址
    private final ReadWriteProperty webDavUrlDelegate = new StringPreference("");
    // webDav账号
    private final ReadWriteProperty webDavAccountDelegate = new StringPreference("");
    // webDav密码
    private final ReadWriteProperty webDavPwDelegate = new StringPreference("");
    //是否开启WebDav
    private final ReadWriteProperty webDavEnableDelegate = new BooleanPreference(false);
    //是否自动备份
    private final ReadWriteProperty autoBackupDelegate = new BooleanPreference(false);
    //上次备份时间
    private final ReadWriteProperty lastBackupTimeDelegate = new LongPreference(0L);
    //是否开启支付宝
    private final ReadWriteProperty isOpenAlipayDelegate = new BooleanPreference(false);
    // 主题模式 (0 light, 1 dark)
    private final ReadWriteProperty themeDelegate = new IntPreference(0);
    // 回车功能开关
    private final ReadWriteProperty enterEnableDelegate = new BooleanPreference(false);
    // 是否开启真正的深色模式
    private final ReadWriteProperty realDarkEnableDelegate = new BooleanPreference(false);
    // 当前存储的消息md5
    private final ReadWriteProperty pushMsgMd5Delegate = new StringPreference("");
    // 是否已经显示过编辑区域说明
    private final ReadWriteProperty hasShowEdtGuideDelegate = new BooleanPreference(false);
    // 语言
    private final ReadWriteProperty languageDelegate = new IntPreference(0);

    /**
     * One KProperty per index from 0 to 23. Each accessor below hard-codes its index, so
     * reordering this array or inserting an entry without updating those indexes would hand a
     * delegate the wrong property description.
     */
    static final KProperty[] PROPERTIES;

    static {
        // The size of 24 must cover the highest index in use, which is 23 for language.
        KProperty[] properties = new KProperty[24];
        PropertyReference1Impl firstLaunchProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "firstLaunch", "getFirstLaunch()Z");
        // The result of Reflection.property1 is discarded, and the reference object itself is what
        // gets stored in the array.
        Reflection.property1(firstLaunchProperty);
        properties[0] = firstLaunchProperty;
        PropertyReference1Impl argumentAgreeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "argument_agree", "getArgument_agree()Z");
        Reflection.property1(argumentAgreeProperty);
        properties[1] = argumentAgreeProperty;
        PropertyReference1Impl closeDeleteRemindProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "closeDeleteRemind", "getCloseDeleteRemind()Z");
        Reflection.property1(closeDeleteRemindProperty);
        properties[2] = closeDeleteRemindProperty;
        PropertyReference1Impl sortTypeBrowserProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "sortTypeBrowser", "getSortTypeBrowser()I");
        Reflection.property1(sortTypeBrowserProperty);
        properties[3] = sortTypeBrowserProperty;
        PropertyReference1Impl sortTypeHomeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "sortTypeHome", "getSortTypeHome()I");
        Reflection.property1(sortTypeHomeProperty);
        properties[4] = sortTypeHomeProperty;
        PropertyReference1Impl workPlaceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "workPlace", "getWorkPlace()Ljava/lang/String;");
        Reflection.property1(workPlaceProperty);
        properties[5] = workPlaceProperty;
        PropertyReference1Impl workPlaceNameProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "workPlaceName", "getWorkPlaceName()Ljava/lang/String;");
        Reflection.property1(workPlaceNameProperty);
        properties[6] = workPlaceNameProperty;
        PropertyReference1Impl watermarkProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "watermark", "getWatermark()Z");
        Reflection.property1(watermarkProperty);
        properties[7] = watermarkProperty;
        PropertyReference1Impl watermarkStyelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "watermarkStyel", "getWatermarkStyel()I");
        Reflection.property1(watermarkStyelProperty);
        properties[8] = watermarkStyelProperty;
        PropertyReference1Impl watermarkValueProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "watermarkValue", "getWatermarkValue()Ljava/lang/String;");
        Reflection.property1(watermarkValueProperty);
        properties[9] = watermarkValueProperty;
        PropertyReference1Impl statusBarHeightProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "statusBarHeight", "getStatusBarHeight()I");
        Reflection.property1(statusBarHeightProperty);
        properties[10] = statusBarHeightProperty;
        PropertyReference1Impl webDavUrlProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "webDavUrl", "getWebDavUrl()Ljava/lang/String;");
        Reflection.property1(webDavUrlProperty);
        properties[11] = webDavUrlProperty;
        PropertyReference1Impl webDavAccountProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "webDavAccount", "getWebDavAccount()Ljava/lang/String;");
        Reflection.property1(webDavAccountProperty);
        properties[12] = webDavAccountProperty;
        PropertyReference1Impl webDavPwProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "webDavPw", "getWebDavPw()Ljava/lang/String;");
        Reflection.property1(webDavPwProperty);
        properties[13] = webDavPwProperty;
        PropertyReference1Impl webDavEnableProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "webDavEnable", "getWebDavEnable()Z");
        Reflection.property1(webDavEnableProperty);
        properties[14] = webDavEnableProperty;
        PropertyReference1Impl autoBackupProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "autoBackup", "getAutoBackup()Z");
        Reflection.property1(autoBackupProperty);
        properties[15] = autoBackupProperty;
        PropertyReference1Impl lastBackupTimeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "lastBackupTime", "getLastBackupTime()J");
        Reflection.property1(lastBackupTimeProperty);
        properties[16] = lastBackupTimeProperty;
        // This getter keeps its is-prefixed name, so the recorded signature is isOpenAlipay()Z
        // rather than a get form, matching the Java method isOpenAlipay below.
        PropertyReference1Impl isOpenAlipayProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "isOpenAlipay", "isOpenAlipay()Z");
        Reflection.property1(isOpenAlipayProperty);
        properties[17] = isOpenAlipayProperty;
        PropertyReference1Impl themeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "theme", "getTheme()I");
        Reflection.property1(themeProperty);
        properties[18] = themeProperty;
        PropertyReference1Impl enterEnableProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "enterEnable", "getEnterEnable()Z");
        Reflection.property1(enterEnableProperty);
        properties[19] = enterEnableProperty;
        PropertyReference1Impl realDarkEnableProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "realDarkEnable", "getRealDarkEnable()Z");
        Reflection.property1(realDarkEnableProperty);
        properties[20] = realDarkEnableProperty;
        PropertyReference1Impl pushMsgMd5Property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "pushMsgMd5", "getPushMsgMd5()Ljava/lang/String;");
        Reflection.property1(pushMsgMd5Property);
        properties[21] = pushMsgMd5Property;
        PropertyReference1Impl hasShowEdtGuideProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "hasShowEdtGuide", "getHasShowEdtGuide()Z");
        Reflection.property1(hasShowEdtGuideProperty);
        properties[22] = hasShowEdtGuideProperty;
        PropertyReference1Impl languageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceSettings.class), "language", "getLanguage()I");
        Reflection.property1(languageProperty);
        properties[23] = languageProperty;
        // The static final field is assigned only after all 24 slots are filled, so readers never
        // see a partly built array.
        PROPERTIES = properties;
    }

    /**
     * Static access to an instance's store. It returns the field as it is, and a null settings
     * argument throws NullPointerException when the field is read.
     */
    public static final SharedPreferences getPreferences(PreferenceSettings settings) {
        return settings.preferences;
    }

    public final int getLanguage() {
        // The delegate returns Object. Casting to Number and calling intValue accepts any boxed
        // numeric type; for example, a Long holding 3 yields 3.
        return ((Number) this.languageDelegate.getValue(this, PROPERTIES[23])).intValue();
    }

    public final void setLanguage(int value) {
        // The int is boxed before it reaches the delegate. The getter uses the same index 23,
        // which ties both methods to one property.
        this.languageDelegate.setValue(this, PROPERTIES[23], Integer.valueOf(value));
    }

    public final long getLastBackupTime() {
        // longValue keeps all 64 bits, so large values are not narrowed the way intValue would
        // narrow them.
        return ((Number) this.lastBackupTimeDelegate.getValue(this, PROPERTIES[16])).longValue();
    }

    public final void setLastBackupTime(long value) {
        this.lastBackupTimeDelegate.setValue(this, PROPERTIES[16], Long.valueOf(value));
    }

    public final String getPushMsgMd5() {
        // This is only a cast: a null from the delegate reaches the caller as null.
        return (String) this.pushMsgMd5Delegate.getValue(this, PROPERTIES[21]);
    }

    public final void setPushMsgMd5(String value) {
        // The String is passed through unchanged, null included; what happens to it next is up to
        // the delegate.
        this.pushMsgMd5Delegate.setValue(this, PROPERTIES[21], value);
    }

    public final void setAutoBackup(boolean value) {
        // The setter and getAutoBackup share index 15. The order of members in the class has no
        // effect.
        this.autoBackupDelegate.setValue(this, PROPERTIES[15], Boolean.valueOf(value));
    }

    public final boolean getAutoBackup() {
        // Unboxing the Boolean throws NullPointerException if the delegate returns null. The
        // Number-based getters fail the same way on null.
        return (Boolean) this.autoBackupDelegate.getValue(this, PROPERTIES[15]);
    }

    public final int getSortTypeBrowser() {
        // The browser sort uses index 3 and the home sort uses index 4, each through its own
        // delegate instance.
        return ((Number) this.sortTypeBrowserDelegate.getValue(this, PROPERTIES[3])).intValue();
    }

    public final void setSortTypeBrowser(int value) {
        this.sortTypeBrowserDelegate.setValue(this, PROPERTIES[3], Integer.valueOf(value));
    }

    public final String getWatermarkValue() {
        return (String) this.watermarkValueDelegate.getValue(this, PROPERTIES[9]);
    }

    public final void setWatermarkValue(String value) {
        // Any String, empty or null, is forwarded as it is; this class does no validation.
        this.watermarkValueDelegate.setValue(this, PROPERTIES[9], value);
    }

    public final boolean getCloseDeleteRemind() {
        return (Boolean) this.closeDeleteRemindDelegate.getValue(this, PROPERTIES[2]);
    }

    public final void setCloseDeleteRemind(boolean value) {
        this.closeDeleteRemindDelegate.setValue(this, PROPERTIES[2], Boolean.valueOf(value));
    }

    public final int getStatusBarHeight() {
        // Read back through Number like the other int settings; the int is whatever was last set
        // through the delegate.
        return ((Number) this.statusBarHeightDelegate.getValue(this, PROPERTIES[10])).intValue();
    }

    public final void setStatusBarHeight(int value) {
        // Any int is forwarded, negative values included, since nothing here checks a range.
        this.statusBarHeightDelegate.setValue(this, PROPERTIES[10], Integer.valueOf(value));
    }

    public final String getWebDavPw() {
        // Read through the same delegate path as every other string; this class applies no
        // transformation to the value.
        return (String) this.webDavPwDelegate.getValue(this, PROPERTIES[13]);
    }

    public final void setWebDavPw(String value) {
        this.webDavPwDelegate.setValue(this, PROPERTIES[13], value);
    }

    public final boolean getFirstLaunch() {
        // Index 0 is the first slot of PROPERTIES, and it pairs with the first delegate field
        // declared above.
        return (Boolean) this.firstLaunchDelegate.getValue(this, PROPERTIES[0]);
    }

    public final void setFirstLaunch(boolean value) {
        this.firstLaunchDelegate.setValue(this, PROPERTIES[0], Boolean.valueOf(value));
    }

    public final int getSortTypeHome() {
        // Index 4; it shares the same int read path as the browser sort but uses a separate
        // delegate.
        return ((Number) this.sortTypeHomeDelegate.getValue(this, PROPERTIES[4])).intValue();
    }

    public final void setSortTypeHome(int value) {
        this.sortTypeHomeDelegate.setValue(this, PROPERTIES[4], Integer.valueOf(value));
    }

    public final String getWebDavAccount() {
        // Index 12, read through its own String delegate like the other WebDav settings at 11 and
        // 13.
        return (String) this.webDavAccountDelegate.getValue(this, PROPERTIES[12]);
    }

    public final void setWebDavAccount(String value) {
        this.webDavAccountDelegate.setValue(this, PROPERTIES[12], value);
    }

    public final boolean getEnterEnable() {
        // Index 19; the value is unboxed directly from the Boolean the delegate returns.
        return (Boolean) this.enterEnableDelegate.getValue(this, PROPERTIES[19]);
    }

    public final void setEnterEnable(boolean value) {
        this.enterEnableDelegate.setValue(this, PROPERTIES[19], Boolean.valueOf(value));
    }

    /**
     * 0 is the light theme (the default), 1 the dark one.
     */
    public final int getTheme() {
        return ((Number) this.themeDelegate.getValue(this, PROPERTIES[18])).intValue();
    }

    public final void setTheme(int value) {
        // Any int is accepted here; the setter does not restrict the value to those documented on
        // the getter.
        this.themeDelegate.setValue(this, PROPERTIES[18], Integer.valueOf(value));
    }

    public final String getWebDavUrl() {
        // Index 11; like the other String getters, a null from the delegate is returned without
        // change.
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
        // Index 5, which holds the workspace identifier string; its display name is kept
        // separately at index 6.
        return (String) this.workPlaceDelegate.getValue(this, PROPERTIES[5]);
    }

    public final void setWorkPlace(String value) {
        this.workPlaceDelegate.setValue(this, PROPERTIES[5], value);
    }

    public final boolean isOpenAlipay() {
        // Index 17. This is the Java-style name that matches the is-form signature recorded in
        // PROPERTIES.
        return (Boolean) this.isOpenAlipayDelegate.getValue(this, PROPERTIES[17]);
    }

    public final void setOpenAlipay(boolean value) {
        // The setter drops the is prefix but writes the same index 17 that isOpenAlipay reads.
        this.isOpenAlipayDelegate.setValue(this, PROPERTIES[17], Boolean.valueOf(value));
    }

    public final int getWatermarkStyel() {
        // The name watermarkStyel appears in the field, both accessors and the name recorded at
        // PROPERTIES[8], so a rename must change all of them together.
        return ((Number) this.watermarkStyelDelegate.getValue(this, PROPERTIES[8])).intValue();
    }

    public final void setWatermarkStyel(int value) {
        this.watermarkStyelDelegate.setValue(this, PROPERTIES[8], Integer.valueOf(value));
    }

    public final String getWorkPlaceName() {
        // Index 6, paired with the workspace at index 5; the two are stored independently, and
        // neither setter touches the other.
        return (String) this.workPlaceNameDelegate.getValue(this, PROPERTIES[6]);
    }

    public final void setWorkPlaceName(String value) {
        this.workPlaceNameDelegate.setValue(this, PROPERTIES[6], value);
    }

    public final boolean getRealDarkEnable() {
        // Index 20, a Boolean separate from the int theme value at index 18; the two are read
        // independently.
        return (Boolean) this.realDarkEnableDelegate.getValue(this, PROPERTIES[20]);
    }

    public final void setRealDarkEnable(boolean value) {
        this.realDarkEnableDelegate.setValue(this, PROPERTIES[20], Boolean.valueOf(value));
    }

    public final boolean getWatermark() {
        // Index 7, the watermark switch; style and text sit at indexes 8 and 9.
        return (Boolean) this.watermarkDelegate.getValue(this, PROPERTIES[7]);
    }

    public final void setWatermark(boolean value) {
        this.watermarkDelegate.setValue(this, PROPERTIES[7], Boolean.valueOf(value));
    }

    public final boolean getWebDavEnable() {
        // Index 14; the URL, account and password at 11 to 13 are stored whatever this flag holds.
        return (Boolean) this.webDavEnableDelegate.getValue(this, PROPERTIES[14]);
    }

    public final void setWebDavEnable(boolean value) {
        // This writes index 14 only. Toggling it does not clear or change the stored WebDav URL,
        // account or password.
        this.webDavEnableDelegate.setValue(this, PROPERTIES[14], Boolean.valueOf(value));
    }

    public PreferenceSettings() {
        // This is the default preferences file for the context AppApplication supplies, so every
        // PreferenceSettings instance uses the same underlying store.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppApplication.getContext());
        this.preferences = sharedPreferences;
    }
}
