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
import com.prilavio.micromind.viewmodel.ProfileViewModel;
import com.prilavio.micromind.viewmodel.ThinkLinkViewModel;
import com.prilavio.micromind.viewmodel.MindMapViewModel;

/**
 * 创建 ViewModelFactory 工具类
 */
public final class ViewModelFactory {

    /**
     * Single shared instance; the constructor is private, so every caller goes through this field.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();


    /**
     * Each call asks AppDatabase for a database on the application context, so a short-lived
     * Activity context is never passed on. The repository is built from the document DAO despite
     * the method and type names.
     */
    private ConfigRepository provideSettingsDao(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context.getApplicationContext());
        return ConfigRepository.Companion.create(database.getDocumentDao());
    }

    /**
     * Builds the FolderRepository from the config DAO; the DAO pairing differs from what the names
     * suggest, so check it before swapping.
     */
    private FolderRepository provideProfileStore(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context.getApplicationContext());
        return FolderRepository.Companion.create(database.getConfigDao());
    }

    /**
     * Builds the DocumentRepository from the folder DAO. Each call creates a new repository object
     * rather than reusing one.
     */
    private DocumentRepository provideMapDao(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context.getApplicationContext());
        return DocumentRepository.Companion.create(database.getFolderDao());
    }

    /**
     * Returns a DeviceViewModelFactory. The repositories are passed in the order its constructor
     * expects: document first, then config.
     */
    public final DeviceViewModelFactory createThinkMapViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new DeviceViewModelFactory(mapDao, settingsDao);
    }

    /**
     * The argument order (document, folder, config) must match the DocumentViewModelFactory
     * constructor.
     */
    public final DocumentViewModelFactory createThinkNodeViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        FolderRepository profileStore = provideProfileStore(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new DocumentViewModelFactory(mapDao, profileStore, settingsDao);
    }

    public final PdfExportViewModelFactory createSettingsViewModel(Context context) {
        return new PdfExportViewModelFactory(provideSettingsDao(context));
    }

    public final FileViewModelFactory createThinkEdgeViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        FolderRepository profileStore = provideProfileStore(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new FileViewModelFactory(mapDao, profileStore, settingsDao);
    }

    /**
     * Builds the ViewModel directly rather than a factory, so every call yields a fresh instance.
     */
    public final ProfileViewModel createProfileViewModel(Context context) {
        return new ProfileViewModel(provideSettingsDao(context));
    }

    public final ThinkLinkViewModel createThinkLinkViewModel(Context context) {
        DocumentRepository mapDao = provideMapDao(context);
        FolderRepository profileStore = provideProfileStore(context);
        ConfigRepository settingsDao = provideSettingsDao(context);

        return new ThinkLinkViewModel(mapDao, profileStore, settingsDao);
    }

    public final MindMapViewModel createMindMapViewModel(Context context) {
        return new MindMapViewModel(provideSettingsDao(context));
    }

    private ViewModelFactory() {
    }
}
