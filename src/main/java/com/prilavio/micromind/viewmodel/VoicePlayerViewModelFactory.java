/*
 * Gives ViewModelProvider a VoicePlayerViewModel built from the single ConfigRepository the
 * constructor stores, cast to T without a check.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;

/**
 * Ignores modelClass and always builds a VoicePlayerViewModel.
 */
public final class VoicePlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * This same ConfigRepository instance is handed to every view model the factory creates.
     */
    private final ConfigRepository documentRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel = new VoicePlayerViewModel(this.documentRepository);
        return (T) viewModel;
    }

    public VoicePlayerViewModelFactory(ConfigRepository documentRepository) {
        super();
        this.documentRepository = documentRepository;
    }
}
