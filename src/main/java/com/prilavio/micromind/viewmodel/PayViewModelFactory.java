/*
 * Factory that passes the repository it was built with to each new PayViewModel it creates.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;

/**
 * Ignores modelClass and always builds a PayViewModel.
 */
public final class PayViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ConfigRepository documentRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each call builds a new PayViewModel, and the cast to T is unchecked, so the result has
        // the right type only when the caller asked for PayViewModel.
        ViewModel viewModel = new PayViewModel(this.documentRepository);
        return (T) viewModel;
    }

    public PayViewModelFactory(ConfigRepository documentRepository) {
        super();
        this.documentRepository = documentRepository;
    }
}
