/*
 * Factory that returns a HomeViewModel built from the same three repositories, in the same order,
 * that it received.
 */
package com.prilavio.micromind.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilavio.micromind.data.ConfigRepository;
import com.prilavio.micromind.data.DocumentRepository;
import com.prilavio.micromind.data.FolderRepository;

public final class FileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   private final DocumentRepository userRepository;
   private final FolderRepository fileRepository;
   private final ConfigRepository documentRepository;

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      ViewModel viewModel = new HomeViewModel(this.userRepository, this.fileRepository, this.documentRepository);
      //noinspection unchecked
      return (T) viewModel;
   }

   public FileViewModelFactory(DocumentRepository userRepository, FolderRepository fileRepository, ConfigRepository documentRepository) {
      super();
      this.userRepository = userRepository;
      this.fileRepository = fileRepository;
      this.documentRepository = documentRepository;
   }
}
