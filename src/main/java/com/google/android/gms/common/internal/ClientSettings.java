/*
 * Holds the account, scopes, per-API optional settings, package name, tag and sign-in options a
 * client is built with, and offers a nested Builder to assemble them. The constructor merges the
 * base scopes with every optional API's scopes into one unmodifiable allRequiredScopes set, which
 * BaseGmsClient reads. Only clientSessionId can change after construction.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.prilavio.micromind.viewmodel.SignInOptions;
import com.google.android.gms.common.api.O000000o;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Contains account and API scope information associated with clients.
 */
public final class ClientSettings {
  private final Account account;
  private final Set<Scope> scopes;
  private final Map<O000000o<?>, OptionalApiSettings> optionalApiSettings;
  private final String packageName;
  private final String tag;
  private final SignInOptions clientOptions;
  private final Set<Scope> allRequiredScopes;
  /**
   * The only mutable field; it stays null until setClientSessionId is called.
   */
  private Integer clientSessionId;

  public ClientSettings(Account account, Set<Scope> scopes, Map<O000000o<?>, OptionalApiSettings> optionalApiSettings,
      int gravityForPopups, View clientViewForPopups, String packageName, String tag, SignInOptions clientOptions, boolean b) {

    this.account = account;
    // A null argument becomes an empty set; otherwise the caller's set is wrapped in a read-only
    // view, so later changes the caller makes to it still show through.
    this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(scopes);
    // Unlike scopes, a non-null map is stored as given, without a wrapper.
    this.optionalApiSettings = optionalApiSettings == null ? Collections.<O000000o<?>, OptionalApiSettings>emptyMap() : optionalApiSettings;
    this.packageName = packageName;
    this.tag = tag;
    this.clientOptions = clientOptions;
    // Copies into a new HashSet so the union below leaves the base scopes untouched; e.g. base {A}
    // plus one optional API with {B} gives {A, B}, while getScopes still returns {A}.
    Set<Scope> allRequiredScopes = new HashSet<>(this.scopes);

    for (OptionalApiSettings optionalApiSetting : this.optionalApiSettings.values()) {
      // Each OptionalApiSettings must have non-null scopes here, since HashSet.addAll throws
      // NullPointerException on a null collection.
      allRequiredScopes.addAll(optionalApiSetting.scopes);
    }

    this.allRequiredScopes = Collections.unmodifiableSet(allRequiredScopes);
  }

  public final Account getAccount() {
    return account;
  }

  public final void setClientSessionId(Integer clientSessionId) {
    this.clientSessionId = clientSessionId;
  }

  /**
   * Builder for ClientSettings instances.
   */
  public static final class Builder {
    private Account account;
    private ArraySet<Scope> scopes;
    private Map<O000000o<?>, OptionalApiSettings> optionalApiSettings;
    private int flags = 0;
    private View view;
    private String packageName;
    private String tag;
    private SignInOptions clientOptions = SignInOptions.DEFAULT;
    private boolean flag;

    public final Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public final Builder setAccount(Account account) {
      this.account = account;
      return this;
    }

    public final Builder addScopes(Collection<Scope> scopes) {
      // The set is created lazily, so a Builder with no addScopes call passes null and the
      // constructor substitutes an empty set.
      if (this.scopes == null) {
        this.scopes = new ArraySet<>();
      }
      // ArraySet drops duplicates, so a scope added in several calls is kept once.
      this.scopes.addAll(scopes);
      return this;
    }

    public final ClientSettings build() {
      return new ClientSettings(
          account, scopes, optionalApiSettings,
          flags, view, packageName, tag, clientOptions,
          flag);
    }

    public final Builder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
  }

  /**
   * Returns the account used for the client. If no account was set explicitly, the
   * {@code <<default account>>} account is returned.
   */
  public final Account getAccountOrDefault() {
    // When no account was set, each call creates a new placeholder Account; the results are equal
    // by name and type but are not the same object.
    return account != null ? account : new Account("<<default account>>", "com.google");
  }

  /**
   * Gets the client session id, or null if none was set.
   */
  public final Integer getClientSessionId() {
    return this.clientSessionId;
  }

  /**
   * Returns the scopes set on this instance.
   */
  public final Set<Scope> getScopes() {
    return scopes;
  }

  /**
   * Gets the set of all required scopes.
   */
  public final Set<Scope> getAllRequiredScopes() {
    return allRequiredScopes;
  }

  public final String getTag() {
    return tag;
  }

  public final String getPackageName() {
    return packageName;
  }

  public static final class OptionalApiSettings {
    public Set<Scope> scopes;
  }

  public final SignInOptions getClientOptions() {
    return clientOptions;
  }
}
