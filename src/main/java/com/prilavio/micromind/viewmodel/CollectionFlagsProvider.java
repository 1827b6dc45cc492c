/*
 * Exposes the global-collection flag through one shared provider built when the class loads. The
 * constructor puts a new FirebaseCollectionFlags in an InstanceSupplier and wraps that with
 * FlagSuppliers.memoize. The static method reads through get() and casts the result back to
 * FirebaseCollectionFlags, so the delegate must yield that type or the cast throws
 * ClassCastException.
 */
package com.prilavio.micromind.viewmodel;

public final class CollectionFlagsProvider
implements FlagSupplier {
    private static CollectionFlagsProvider instance = new CollectionFlagsProvider();
    private final FlagSupplier<CollectionFlags> delegate;

    public CollectionFlagsProvider() {
        InstanceSupplier dynamicFlags = new InstanceSupplier<FirebaseCollectionFlags>(new FirebaseCollectionFlags());
        this.delegate = FlagSuppliers.memoize(dynamicFlags);
    }

    public static boolean isGlobalCollectionEnabled() {
        return ((FirebaseCollectionFlags)instance.get()).isGlobalCollectionEnabled();
    }

    @Override
    public final Object get() {
        return (CollectionFlags)this.delegate.get();
    }
}
