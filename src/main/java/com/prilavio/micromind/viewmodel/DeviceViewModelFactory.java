/*
 * Supplies a BackupViewModel built from the two repositories it was constructed with.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;
import com.prilavio.micromind.data.DocumentRepository;

public final class DeviceViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DocumentRepository userRepository;
    private final ConfigRepository documentRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel = new BackupViewModel(this.userRepository, this.documentRepository);
        return (T) viewModel;
    }

    public DeviceViewModelFactory(DocumentRepository userRepository, ConfigRepository documentRepository) {
        super();
        this.userRepository = userRepository;
        this.documentRepository = documentRepository;
    }
}
