/*
 * Shared client for backing files up to a WebDAV server. Each public operation first loads the
 * stored account and password into a WebDavClientImpl and then delegates to it. Uploads and
 * downloads map between local files under external storage and remote paths under the configured
 * server URL. A synchronized Lazy, read by getInstance, creates the one instance, and settings
 * come through a lazily created PreferenceSettings.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Environment;

import com.prilavio.micromind.utilities.PreferenceSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WebDavBackupManager {
    /**
     * Built in the first static block, which also sets COMPANION; the second static block fills
     * lazyInstance afterwards, following source order.
     */
    static final KProperty[] delegatedProperties;
    public static final WebDavBackupManager.WebDavBackupManagerCompanion COMPANION;
    private static final Lazy lazyInstance;
    private final WebDavClient webDavClient;
    /**
     * Filled by PreferencesProvider on the first getPreferences call; the default lazy mode is
     * synchronized, so each manager keeps one settings object.
     */
    private final Lazy preferencesLazy$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebDavBackupManager.class), "preferences", "getPreferences()Lcom/prilavio/micromind/utilities/SharedPreferencesUtils;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
        COMPANION = new WebDavBackupManager.WebDavBackupManagerCompanion(null);
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    private final PreferenceSettings getPreferences() {
        Lazy lazy = this.preferencesLazy$delegate;
        KProperty property = delegatedProperties[0];
        return (PreferenceSettings) lazy.getValue();
    }

    /**
     * Called first in every operation, so credential changes made in settings take effect on the
     * next call without rebuilding the client.
     */
    private final void applyCredentials() {
        String account = this.getPreferences().getWebDavAccount();
        String pw = this.getPreferences().getWebDavPw();
        ((WebDavClientImpl) this.webDavClient).setCredentials(account, pw);
    }

    public final boolean exists(String path) {
        this.applyCredentials();
        return ((WebDavClientImpl) this.webDavClient).exists(path);
    }

    public final void deleteFile(String remotePath) {
        this.applyCredentials();
        ((WebDavClientImpl) this.webDavClient).delete(remotePath);
    }

    public final File downloadFile(String remotePath, String fileName) throws IOException {
        this.applyCredentials();
        InputStream stream = ((WebDavClientImpl) this.webDavClient).openStream(remotePath);
        // The local target is the external storage root followed by "/MicromindBackup/" and
        // "data/", joined by PathBuilder, and the directory is created on demand.
        String dirPath = PathBuilder.build(new StringBuilder(Environment.getExternalStorageDirectory().getPath()), "/MicromindBackup/", "data/");
        File updateDir = new File(dirPath);
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }

        File newApk = new File(PathBuilder.join(dirPath, fileName));
        FileUtils.copy(stream, newApk);
        String info = "file = " + newApk.length();
        return newApk;
    }

    public final void createDirectory(String remotePath) {
        this.applyCredentials();
        ((WebDavClientImpl) this.webDavClient).createDirectory(remotePath);
    }

    public final List<BackupFile> listFiles(String remotePath) {
        this.applyCredentials();
        return ((WebDavClientImpl) this.webDavClient).list(remotePath);
    }

    public final List<BackupFile> listRootFiles() {
        List<BackupFile> files = null;
        this.applyCredentials();
        // A null URL setting throws NullPointerException, and an empty URL returns null rather
        // than an empty list, so callers must handle null.
        CharSequence url = this.getPreferences().getWebDavUrl();
        if (url == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        if (url.length() > 0) {
            WebDavClientImpl client = (WebDavClientImpl) this.webDavClient;
            String rootUrl = this.getPreferences().getWebDavUrl();
            files = client.list(rootUrl);
        }

        return files;
    }

    public final void uploadFile(File localFile) throws IOException {
        this.applyCredentials();
        // A null or missing local file returns quietly without contacting the server, although
        // credentials have already been applied.
        if (localFile != null) {
            if (!localFile.exists()) {
                return;
            }

            // The whole file is read into memory before upload, so memory use grows with file
            // size.
            byte[] bytes = FileUtils.readBytes(localFile);
            WebDavClientImpl client = (WebDavClientImpl) this.webDavClient;
            String rootUrl = this.getPreferences().getWebDavUrl();
            // No separator is inserted between the URL and the folder, so the URL must end with
            // "/": URL "R/" and file "a.zip" give "R/MicromindBackup/a.zip".
            String remotePath = rootUrl + "MicromindBackup" + '/' + localFile.getName();
            client.upload(remotePath, bytes);
        }
    }

    static {
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebDavBackupManagerInitializer.INSTANCE);
    }

    private WebDavBackupManager() {
        this.preferencesLazy$delegate = LazyKt.lazy(PreferencesProvider.INSTANCE);
        // Only this constructor assigns the final client field, always with a WebDavClientImpl,
        // which keeps the casts in every method valid.
        WebDavClient client = new WebDavClientImpl();
        this.webDavClient = client;
    }

    /**
     * Public route for WebDavBackupManagerInitializer past the private constructor; the marker is
     * not used.
     */
    public WebDavBackupManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class WebDavBackupManagerCompanion {
        static final KProperty[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebDavBackupManager.WebDavBackupManagerCompanion.class), "instance", "getInstance()Lcom/prilavio/micromind/net/WebDavService;");
            Reflection.property1(reference);
            properties[0] = reference;
            delegatedProperties = properties;
        }

        private WebDavBackupManagerCompanion() {
        }

        public WebDavBackupManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the manager under a lock on the first call and returns that same object
         * afterwards.
         */
        public final WebDavBackupManager getInstance() {
            Lazy lazy = WebDavBackupManager.getLazyInstance();
            WebDavBackupManager.WebDavBackupManagerCompanion companion = WebDavBackupManager.COMPANION;
            KProperty property = delegatedProperties[0];
            return (WebDavBackupManager) lazy.getValue();
        }
    }
}
