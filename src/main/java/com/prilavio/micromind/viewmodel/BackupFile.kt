package com.prilavio.micromind.viewmodel

/** One entry of a WebDAV folder listing. */
class BackupFile(val name: String, val size: Long?)
