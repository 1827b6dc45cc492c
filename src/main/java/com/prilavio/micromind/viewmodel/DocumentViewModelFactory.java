/*
 * Factory that returns a DocumentViewModel wired with the document, folder and config repositories
 * given to its constructor.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;
import com.prilavio.micromind.data.DocumentRepository;
import com.prilavio.micromind.data.FolderRepository;

public final class DocumentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DocumentRepository userRepository;
    private final FolderRepository fileRepository;
    private final ConfigRepository documentRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel = new DocumentViewModel(this.userRepository, this.fileRepository, this.documentRepository);
        return (T) viewModel;
    }

    public DocumentViewModelFactory(DocumentRepository userRepository, FolderRepository fileRepository, ConfigRepository documentRepository) {
        super();
        this.userRepository = userRepository;
        this.fileRepository = fileRepository;
        this.documentRepository = documentRepository;
    }
}
