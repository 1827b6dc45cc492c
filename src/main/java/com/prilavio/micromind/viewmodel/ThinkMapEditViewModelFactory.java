/*
 * Gives ViewModelProvider a ThinkMapEditViewModel built from the document, folder and config
 * repositories that the constructor stores. The same three instances go to every view model this
 * factory creates, and the result is cast to T without a check.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;
import com.prilavio.micromind.data.DocumentRepository;
import com.prilavio.micromind.data.FolderRepository;

/**
 * Ignores modelClass and always builds a ThinkMapEditViewModel from the three repositories.
 */
public final class ThinkMapEditViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   private final DocumentRepository documentRepository;
   private final FolderRepository folderRepository;
   private final ConfigRepository configRepository;

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // ViewModelProvider calls create only when its store has no view model for the key, so an
      // existing instance is reused and these repositories are not passed again.
      ViewModel viewModel = new ThinkMapEditViewModel(this.documentRepository, this.folderRepository, this.configRepository);
      //noinspection unchecked
      return (T) viewModel;
   }

   public ThinkMapEditViewModelFactory(DocumentRepository documentRepository, FolderRepository folderRepository, ConfigRepository configRepository) {
      super();
      this.documentRepository = documentRepository;
      this.folderRepository = folderRepository;
      this.configRepository = configRepository;
   }
}
