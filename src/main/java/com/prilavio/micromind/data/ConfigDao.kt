package com.prilavio.micromind.data

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * Config table (the licence row); [ConfigDaoImpl] is its Room implementation.
 */
@Dao
interface ConfigDao {
    /**
     * Returns the new row's SQLite rowid, not its string id.
     */
    suspend fun insert(config: ConfigBean): Long
    suspend fun update(config: ConfigBean)
    suspend fun delete(config: ConfigBean)
    suspend fun getAll(): List<ConfigBean>
    fun observeAll(): LiveData<List<ConfigBean>>
}
