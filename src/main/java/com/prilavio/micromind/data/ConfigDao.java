package com.prilavio.micromind.data;

import androidx.room.Dao;

/**
 * Declares no queries, so Config rows reach the database only through other code.
 */
@Dao
public interface ConfigDao {
}
