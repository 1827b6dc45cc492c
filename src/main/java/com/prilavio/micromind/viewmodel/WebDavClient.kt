package com.prilavio.micromind.viewmodel

/** The WebDAV client WebDavBackupManager holds; WebDavClientImpl speaks the protocol. */
interface WebDavClient
