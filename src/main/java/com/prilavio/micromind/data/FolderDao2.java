/*
 * An empty Room DAO interface that declares no queries or write operations.
 */
package com.prilavio.micromind.data;

import androidx.room.Dao;

@Dao
public interface FolderDao2 {
}
