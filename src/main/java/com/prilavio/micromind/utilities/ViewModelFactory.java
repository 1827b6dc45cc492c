/*
 * Builds ViewModel factories from repositories obtained through AppDatabase. Each of the three
 * private providers fetches the database from the application context and wraps one DAO with its
 * repository's getInstance. The public create methods combine those repositories and construct a
 * new factory on every call. The class is a singleton reached through INSTANCE, because its
 * constructor is private.
 */
package com.prilavio.micromind.utilities;

import android.content.Context;

import com.prilavio.micromind.data.AppDatabase;
import com.prilavio.micromind.data.ConfigRepository;
import com.prilavio.micromind.data.DocumentRepository;
import com.prilavio.micromind.data.FolderRepository;
import com.prilavio.micromind.viewmodel.DeviceViewModelFactory;
import com.prilavio.micromind.viewmodel.DocumentViewModelFactory;
import com.prilavio.micromind.viewmodel.PdfExportViewModelFactory;
import com.prilavio.micromind.viewmodel.FileViewModelFactory;
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModelFactory;
import com.prilavio.micromind.viewmodel.PayViewModelFactory;
import com.prilavio.micromind.viewmodel.VoicePlayerViewModelFactory;

/**
 * 创建 ViewModelFactory 工具类
 */
public final class ViewModelFactory {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();


    /**
     * Each call asks AppDatabase for a database on the application context, so a short-lived
     * Activity context is never passed on.
     */
    private ConfigRepository provideSettingsDao(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context.getApplicationContext());
        return ConfigRepository.Companion.getInstance(database.getConfigDao());
    }

    /**
     * Follows the same pattern as the config provider, wrapping the folder DAO in
     * FolderRepository.
     */
    private FolderRepository provideProfileStore(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context.getApplicationContext());
        return FolderRepository.Companion.getInstance(database.getFolderDao());
    }

    /**
     * Follows the same pattern again, wrapping the document DAO in DocumentRepository.
     */
    private DocumentRepository provideMapDao(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context.getApplicationContext());
        return DocumentRepository.Companion.getInstance(database.getDocumentDao());
    }

    /**
     * Returns a DeviceViewModelFactory, passing the document and config repositories in that
     * order.
     */
    public final DeviceViewModelFactory createThinkMapViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new DeviceViewModelFactory(mapDao, settingsDao);
    }

    /**
     * Returns a DocumentViewModelFactory, passing the repositories in document, folder, config
     * order.
     */
    public final DocumentViewModelFactory createThinkNodeViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        FolderRepository profileStore = provideProfileStore(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new DocumentViewModelFactory(mapDao, profileStore, settingsDao);
    }

    /**
     * Returns a PdfExportViewModelFactory, which takes only the config repository.
     */
    public final PdfExportViewModelFactory createSettingsViewModel(Context context) {
        return new PdfExportViewModelFactory(provideSettingsDao(context));
    }

    /**
     * Returns a FileViewModelFactory with the document, folder and config repositories. The
     * database lookup runs once per provider, so it runs three times here.
     */
    public final FileViewModelFactory createThinkEdgeViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        FolderRepository profileStore = provideProfileStore(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new FileViewModelFactory(mapDao, profileStore, settingsDao);
    }

    /**
     * Returns a PayViewModelFactory backed by the config repository alone.
     */
    public final PayViewModelFactory createProfileViewModel(Context context) {
        return new PayViewModelFactory(provideSettingsDao(context));
    }

    /**
     * Returns a ThinkMapEditViewModelFactory with the document, folder and config repositories.
     */
    public final ThinkMapEditViewModelFactory createThinkLinkViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        FolderRepository profileStore = provideProfileStore(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new ThinkMapEditViewModelFactory(mapDao, profileStore, settingsDao);
    }

    /**
     * Returns a VoicePlayerViewModelFactory built on the config repository.
     */
    public final VoicePlayerViewModelFactory createMindMapViewModel(Context context) {
        return new VoicePlayerViewModelFactory(provideSettingsDao(context));
    }

    private ViewModelFactory() {
    }
}
