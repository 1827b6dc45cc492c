package com.google.android.gms.measurement.internal;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import androidx.annotation.WorkerThread;
import com.prilavio.micromind.viewmodel.BundleUploadFlagsHolder;
import com.prilavio.micromind.viewmodel.EventBatch;
import com.prilavio.micromind.viewmodel.EventRecord;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.ProtoMessage;
import com.prilavio.micromind.viewmodel.SessionTracker;
import com.prilavio.micromind.viewmodel.UserPropertyRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class O0O0O0o implements O00o0oOO {
    private boolean O0000OoO_2;
    private long O0000Ooo;
    private boolean O0000o_2;
    int O0000o0O;
    private FileLock O0000oO;
    private boolean O0000oO0;
    private FileChannel O0000oOO;
    private List<Long> O0000oOo;
    final O00o0O0 O0000Oo0;
    private long O0000oo;
    O00o00o O000000o;

    @WorkerThread
    final void O0000oO() {
        O00oOooO();
        O0000oO0();
        // The flag is set before the try so that every return below, and any exception, clears it
        // again in the finally block.
        O0000oO0 = true;
        try {
            O0000Oo0.O000000o();
            Boolean useService = O0000Oo0.O000O0oO().O000O0o0();
            if (useService == null) {
                O0000Oo0.O00000o().O0000oo0()
                        .O000000o("Upload data called on the client side before use of service was decided");
                return;
            }
            if (useService) {
                O0000Oo0.O00000o().O0000oO()
                        .O000000o("Upload called in the client side when service should be used");
                return;
            }
            // A positive O0000Ooo means an earlier wait is still pending, so this only reschedules
            // and returns.
            if (O0000Ooo > 0L) {
                O000O0OO();
                return;
            }
            O00oOooO();
            // A non-null O0000oOo means a previous batch has not finished yet, so a second upload
            // is refused.
            if (O0000oOo != null) {
                O0000Oo0.O00000o().O00oOooo().O000000o("Uploading requested multiple times");
                return;
            }
            if (!O0000OoO().O0000oOO()) {
                O0000Oo0.O00000o().O00oOooo().O000000o("Network not connected, ignoring upload request");
                O000O0OO();
                return;
            }
            com.google.android.gms.common.util.O000000o clock = O0000Oo0.O00000o0();
            com.google.android.gms.common.util.O00000o0 defaultClock = (com.google.android.gms.common.util.O00000o0) clock;
            long now = defaultClock.O000000o();
            BundleUploadFlagsHolder.load();
            int passes = O0000Oo0.O0000oO0().O00000Oo(null, O0000o.O000OOoO);
            // With more than one pass, the cutoff is computed once and the loop runs
            // O000000o(cutoff) until it returns false or the pass count is reached. With passes =
            // 3, it makes at most three calls and stops early on the first false.
            if (passes > 1) {
                long cutoff = now - O0OoOo.O0000oo0();
                // Repeat while the previous pass reports more work.
                for (int pass = 0; pass < passes && O000000o(cutoff); pass++) {}
            } else {
                O000000o(now - O0OoOo.O0000oo0());
            }
            long lastUploadAttempt = O0000Oo0.O0000oO().O00000oO.O000000o();
            if (lastUploadAttempt != 0L) {
                O0000Oo0.O00000o().O00oOooO()
                        .O000000o("Uploading events. Elapsed time since last upload attempt (ms)",
                        Long.valueOf(Math.abs(now - lastUploadAttempt)));
            }
            String appId = O0000Ooo().O0000oo0();
            if (!TextUtils.isEmpty(appId)) {
                // -1 is a sentinel meaning "not yet read". It is cached once per app run and reset
                // below when no app has data.
                if (O0000oo == -1L) {
                    O0000oo = O0000Ooo().O0000oo();
                }
                int maxBundles = O0000Oo0.O0000oO0().O00000Oo(appId, O0000o.O0000O0o);
                // A negative configured byte limit is clamped to 0.
                int maxBytes = Math.max(0, O0000Oo0.O0000oO0().O00000Oo(appId, O0000o.O0000OOo_2));
                List bundles = O0000Ooo().O000000o(appId, maxBundles, maxBytes);
                if (!bundles.isEmpty()) {
                    Iterator iterator = bundles.iterator();
                    String firstEventName;
                    // Finds the first record with a non-empty event name. If every name is empty,
                    // firstEventName stays null and nothing is trimmed.
                    while (true) {
                        if (!iterator.hasNext()) {
                            firstEventName = null;
                            break;
                        }
                        EventRecord first = (EventRecord) ((Pair) iterator.next()).first;
                        if (!TextUtils.isEmpty(first.getEventName())) {
                            firstEventName = first.getEventName();
                            break;
                        }
                    }
                    // Only send the leading records that share the first non-empty name.
                    if (firstEventName != null) {
                        // Cuts the list at the first record whose non-empty name differs from
                        // firstEventName. Records with an empty name are kept. For example, names
                        // A, "", A, B, A give subList(0, 3), which is A, "", A. The cut index is
                        // always at least 1, so the batch is never emptied here.
                        for (int index = 0; index < bundles.size(); index++) {
                            EventRecord first = (EventRecord) ((Pair) bundles.get(index)).first;
                            if (!TextUtils.isEmpty(first.getEventName()) && !first.getEventName().equals(firstEventName)) {
                                bundles = bundles.subList(0, index);
                                break;
                            }
                        }
                    }
                    EventBatch.Builder batchBuilder = EventBatch.newBuilder();
                    int bundleCount = bundles.size();
                    List rowIds = new ArrayList<>(bundles.size());
                    boolean gaiaCollectionEnabled = O0000Oo0.O0000oO0().O00000oo(appId);
                    for (int index = 0; index < bundleCount; index++) {
                        EventRecord.Builder recordBuilder = ((EventRecord) ((Pair) bundles.get(index)).first).toBuilder();
                        rowIds.add((Long) ((Pair) bundles.get(index)).second);
                        O0000Oo0.O0000oO0().O0000o00();
                        recordBuilder.setEventCode(22048L);
                        recordBuilder.setTimestampMillis(now);
                        O0000Oo0.O000000o();
                        recordBuilder.setSampled(false);
                        // Debug flags are stripped from every record unless collection is enabled
                        // for this app.
                        if (!gaiaCollectionEnabled) {
                            recordBuilder.clearDebugFlags();
                        }
                        if (O0000Oo0.O0000oO0().O00000o(appId, O0000o.O000o00o)) {
                            // The payload is computed from the record's bytes as they stand before
                            // setPayload, so the payload never covers itself.
                            byte[] recordBytes = ((EventRecord) (ProtoMessage) recordBuilder.build()).toByteArray();
                            recordBuilder.setPayload(O0000o0O().O000000o(recordBytes));
                        }
                        batchBuilder.addEvent(recordBuilder);
                    }
                    // Rendering the whole batch as text is costly, so it is done only when log
                    // level 2 is enabled; otherwise the logged data is null.
                    String debugDump = O0000Oo0.O00000o().O000000o(2)
                            ? O0000o0O().O000000o((EventBatch) (ProtoMessage) batchBuilder.build()) : null;
                    O0000o0O();
                    byte[] body = ((EventBatch) (ProtoMessage) batchBuilder.build()).toByteArray();
                    String urlString = O0000o.O0000o.O000000o(null);
                    try {
                        URL url = new URL(urlString);
                        // Holds whenever this point is reached: bundles was non-empty and the trim
                        // above always keeps at least one row, so rowIds has one id per sent
                        // record.
                        Preconditions.checkArgument(!rowIds.isEmpty());
                        // O0000oOo is the list of row ids in flight. It is set only after the URL
                        // has parsed, so a malformed URL leaves no upload marked as pending.
                        if (O0000oOo != null) {
                            O0000Oo0.O00000o().O0000oO()
                                    .O000000o("Set uploading progress before finishing the previous upload");
                        } else {
                            O0000oOo = new ArrayList<>(rowIds);
                        }
                        // The attempt time is stored before the request is sent, so it is recorded
                        // even if the callback never arrives.
                        O0000Oo0.O0000oO().O00000oo.O000000o(now);
                        String uploadAppId = bundleCount > 0 ? batchBuilder.getAppInfo().getAppId() : "?";
                        O0000Oo0.O00000o().O00oOooo()
                                .O000000o("Uploading data. app, uncompressed size, data", uploadAppId,
                                Integer.valueOf(body.length), debugDump);
                        // Set before dispatch so the state reads as uploading while the request
                        // runs on the network executor.
                        O0000o_2 = true;
                        O00Ooo00 networkManager = O0000OoO();
                        O0O0OO0 callback = new O0O0OO0(this, appId);
                        networkManager.O0000O0o();
                        networkManager.O0000o0();
                        Preconditions.checkNotNull(url);
                        Preconditions.checkNotNull((Object) body);
                        Preconditions.checkNotNull(callback);
                        networkManager.O00000Oo().O00000Oo(new O00OooO0(networkManager, appId, url, body, null, callback));
                    } catch (MalformedURLException e) {
                        O0000Oo0.O00000o().O0000oO()
                                .O000000o("Failed to parse upload URL. Not uploading. appId",
                                O00OoOo0.O000000o(appId), urlString);
                    }
                }
                return;
            }
            // No app has queued bundles. The cached value is cleared and the app with the oldest
            // data past the cutoff is handled instead, if its metadata exists.
            O0000oo = -1L;
            String oldestAppId = O0000Ooo().O000000o(now - O0OoOo.O0000oo0());
            if (!TextUtils.isEmpty(oldestAppId)) {
                O00o000 appMetadata = O0000Ooo().O00000Oo(oldestAppId);
                if (appMetadata != null) {
                    O000000o(appMetadata);
                }
            }
        } finally {
            // Runs on every exit path, including the early returns, so the in-progress flag never
            // stays set and O0000oo() always follows an attempt.
            O0000oO0 = false;
            O0000oo();
        }
    }

    @WorkerThread
    final void O0000oOO() {
        O00oOooO();
        O0000oO0();
        // One-time setup: the flag is set first, so a failed lock or version step is not retried
        // on later calls.
        if (!O0000OoO_2) {
            O0000OoO_2 = true;
            O00oOooO();
            boolean checkExistingLock = O0000Oo0.O0000oO0().O000000o(O0000o.O000oo0o);
            boolean locked;
            FileLock lock;
            // An existing valid lock is reused only when the flag allows it; otherwise a fresh
            // channel and lock are taken on the database file.
            if (!checkExistingLock || (lock = O0000oO) == null || !lock.isValid()) {
                File filesDir = O0000Oo0.O00000oO().getFilesDir();
                File file = new File(filesDir, "google_app_measurement.db");
                locked = false;
                try {
                    O0000oOO = new RandomAccessFile(file, "rw").getChannel();
                    // tryLock returns null when another process holds the lock. When this process
                    // already holds an overlapping lock, it throws OverlappingFileLockException,
                    // which is caught below.
                    O0000oO = O0000oOO.tryLock();
                    if (O0000oO != null) {
                        O0000Oo0.O00000o().O00oOooo().O000000o("Storage concurrent access okay");
                        locked = true;
                    } else {
                        O0000Oo0.O00000o().O0000oO().O000000o("Storage concurrent data access panic");
                    }
                } catch (FileNotFoundException e) {
                    O0000Oo0.O00000o().O0000oO().O000000o("Failed to acquire storage lock", e);
                } catch (IOException e) {
                    O0000Oo0.O00000o().O0000oO().O000000o("Failed to access storage lock file", e);
                } catch (OverlappingFileLockException e) {
                    O0000Oo0.O00000o().O0000oo0().O000000o("Storage lock already acquired", e);
                }
            } else {
                O0000Oo0.O00000o().O00oOooo().O000000o("Storage concurrent access okay");
                locked = true;
            }
            // Without the lock, the stored version is neither read nor written.
            if (locked) {
                FileChannel channel = O0000oOO;
                O00oOooO();
                int previousVersion;
                if (channel != null && channel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    try {
                        channel.position(0L);
                        int read = channel.read(buffer);
                        // The first four bytes hold the version as a big-endian int, the
                        // ByteBuffer default. -1 means an empty file and is treated as version 0
                        // without a log. Any other short read is logged and also gives 0.
                        if (read == 4) {
                            ((Buffer) buffer).flip();
                            previousVersion = buffer.getInt();
                        } else {
                            if (read != -1) {
                                O0000Oo0.O00000o().O0000oo0()
                                        .O000000o("Unexpected data length. Bytes read", Integer.valueOf(read));
                            }
                            previousVersion = 0;
                        }
                    } catch (IOException e) {
                        O0000Oo0.O00000o().O0000oO().O000000o("Failed to read from channel", e);
                        previousVersion = 0;
                    }
                } else {
                    O0000Oo0.O00000o().O0000oO().O000000o("Bad channel to read from");
                    previousVersion = 0;
                }
                int currentVersion = O0000Oo0.O000OO00().O00oOoOo();
                O00oOooO();
                O00OoOoO logger;
                Integer previous;
                Integer current;
                String message;
                // A stored version newer than the current one is only logged. The file is left
                // unchanged.
                if (previousVersion > currentVersion) {
                    logger = O0000Oo0.O00000o().O0000oO();
                    previous = previousVersion;
                    current = currentVersion;
                    message = "Panic: can't downgrade version. Previous, current version";
                } else {
                    // Equal versions need no write and produce no log.
                    if (previousVersion >= currentVersion) {
                        return;
                    }
                    boolean written = false;
                    FileChannel writeChannel = O0000oOO;
                    O00oOooO();
                    if (writeChannel != null && writeChannel.isOpen()) {
                        ByteBuffer buffer = ByteBuffer.allocate(4);
                        buffer.putInt(currentVersion);
                        ((Buffer) buffer).flip();
                        try {
                            // The file is truncated before writing, so exactly four bytes remain.
                            // force(true) flushes data and metadata before the size is checked
                            // against 4.
                            writeChannel.truncate(0L);
                            if (O0000Oo0.O0000oO0().O000000o(O0000o.O00O00o)) {
                                int sdkInt = Build.VERSION.SDK_INT;
                            }
                            writeChannel.write(buffer);
                            writeChannel.force(true);
                            if (writeChannel.size() != 4L) {
                                O0000Oo0.O00000o().O0000oO()
                                        .O000000o("Error writing to channel. Bytes written",
                                        Long.valueOf(writeChannel.size()));
                            }
                            written = true;
                        } catch (IOException e) {
                            O0000Oo0.O00000o().O0000oO().O000000o("Failed to write to channel", e);
                        }
                    } else {
                        O0000Oo0.O00000o().O0000oO().O000000o("Bad channel to read from");
                    }
                    O00OoOo0 log = O0000Oo0.O00000o();
                    if (written) {
                        logger = log.O00oOooo();
                        previous = previousVersion;
                        current = currentVersion;
                        message = "Storage version upgraded. Previous, current version";
                    } else {
                        logger = log.O0000oO();
                        previous = previousVersion;
                        current = currentVersion;
                        message = "Storage version upgrade failed. Previous, current version";
                    }
                }
                logger.O000000o(message, previous, current);
            }
        }
    }

    /**
     * Adds engagementTime to the stored "_se" (session) or "_lte" (lifetime) property. For
     * example, a stored 5000 plus 1200 gives 6200. Without a stored value, the new value is
     * engagementTime alone.
     */
    private final void O000000o(EventRecord.Builder builder, long engagementTime, boolean sessionScoped) {
        String propertyName;
        if (sessionScoped) {
            propertyName = "_se";
        } else {
            propertyName = "_lte";
        }
        O0O0o0 existing = O0000Ooo().O00000o0(builder.getAppId(), propertyName);
        O0O0o0 updated;
        if (existing != null && existing.O00000oO != null) {
            updated = new O0O0o0(builder.getAppId(), "auto", propertyName,
                    ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o(),
                    (Long) existing.O00000oO + engagementTime);
        } else {
            updated = new O0O0o0(builder.getAppId(), "auto", propertyName,
                    ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o(), engagementTime);
        }
        UserPropertyRecord.Builder propertyBuilder = UserPropertyRecord.newBuilder();
        propertyBuilder.setName(propertyName);
        propertyBuilder.setTimestampMillis(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
        propertyBuilder.setIntValue(((Long) updated.O00000oO).longValue());
        UserPropertyRecord userProperty = (UserPropertyRecord) propertyBuilder.build();
        boolean replaced = false;
        // A property with the same name already on the builder is replaced in place, so each name
        // appears only once per record.
        int index = O0O0OOO.O000000o(builder, propertyName);
        if (index >= 0) {
            builder.setUserProperty(index, userProperty);
            replaced = true;
        }
        if (!replaced) {
            builder.addUserProperty(userProperty);
        }
        // A zero or negative time still sets the property on the record but is neither persisted
        // nor logged.
        if (engagementTime > 0L) {
            O0000Ooo().O000000o(updated);
            String scope;
            if (sessionScoped) {
                scope = "session-scoped";
            } else {
                scope = "lifetime";
            }
            SessionTracker.load();
            // The flag only chooses the log level; both branches log the same message.
            if (O0000Oo0.O0000oO0().O00000o(builder.getAppId(), O0000o.O00O0OOo)) {
                O0000Oo0.O00000o().O00oOooo()
                        .O000000o("Updated engagement user property. scope, value", scope, updated.O00000oO);
                return;
            }
            O0000Oo0.O00000o().O00oOooO().O000000o("Updated engagement user property. scope, value", scope, updated.O00000oO);
        }
    }
}
