package com.prilavio.micromind.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid

/**
 * Repository for the Config table. A row there is the licence: its deviceId and code are stored
 * as given (callers encipher them first).
 */
class ConfigRepository private constructor(@Volatile private var dataSource: ConfigDao) {

    // the open database's DAO; a reopen after backup or restore hands on the new one
    private val source = MutableLiveData(dataSource)
    /**
     * switchMap drops the old DAO's source when a new DAO is posted, so observers follow the
     * reopened database.
     */
    val configsLiveData: LiveData<List<ConfigBean>> = source.switchMap { it.observeAll() }

    suspend fun getConfig(): ConfigBean? {
        // Only the first row counts, and an empty table gives null.
        return dataSource.getAll().firstOrNull()
    }

    suspend fun createConfig(deviceId: String, code: String) {
        dataSource.insert(ConfigBean(generateUuid(), deviceId, code))
    }

    suspend fun updateConfig(config: ConfigBean) {
        dataSource.update(config)
    }

    suspend fun saveConfig(config: ConfigBean) {
        dataSource.delete(config)
    }

    companion object {
        @Volatile private var INSTANCE: ConfigRepository? = null

        /**
         * Later calls swap in the given DAO. postValue applies later on the main thread, so
         * configsLiveData briefly keeps following the old DAO.
         */
        fun getInstance(dataSource: ConfigDao): ConfigRepository {
            // after a restore reopened the database, the one repository moves to its new DAO
            INSTANCE?.let { it.dataSource = dataSource; it.source.postValue(dataSource); return it }
            return synchronized(this) {
                // This is checked again under the lock, so two first callers build only one
                // repository.
                INSTANCE ?: ConfigRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
