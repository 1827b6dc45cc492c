/*
 * Factory that builds a PdfExportViewModel around the ConfigRepository it was given and ignores
 * the requested class.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;

public final class PdfExportViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ConfigRepository documentRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel = new PdfExportViewModel(this.documentRepository);
        return (T) viewModel;
    }

    public PdfExportViewModelFactory(ConfigRepository documentRepository) {
        super();
        this.documentRepository = documentRepository;
    }
}
