package com.prilavio.micromind.data;

import androidx.room.Dao;

/**
 * No queries are declared, so Room generates no methods for Folders through this DAO.
 */
@Dao
public interface FolderDao {
}
