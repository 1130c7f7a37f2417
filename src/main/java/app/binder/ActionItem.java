/*
 * Resolves a named service binder for a caller, either from local providers or from a remote
 * registry that comes from a bound service and a content provider. getInterface calls getBinder up
 * to three times and then wraps the binder with the caller's cast. getBinder first checks a
 * four-entry LRU cache. On a miss it asks either ServiceLookup or the registry from
 * getRemoteRegistry, and caches what it finds. The cache, the registry fields and the bound flag
 * are shared static state, guarded by the single lock object. Death recipients clear cache entries
 * or the registry when the remote process dies.
 */
package app.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import defPackage.BinderProvider;
import defPackage.BinderService;

import app.sdk.core.common.StringDecoder;
import util.collection.LruCache;

public class ActionItem
{
  /**
   * Holds at most four binders keyed by service name; an entry leaves when its binder dies, when
   * releaseBinder runs, or when the registry dies.
   */
  public static final LruCache<String, IBinder> binderCache = new LruCache<>(4);
  /**
   * The registry currently in use; deathRecipient nulls it, so the next getRemoteRegistry fetches
   * a new one.
   */
  public static IServiceRegistry registry;
  // Registry delivered through the bound service connection
  public static IServiceRegistry remoteRegistry;
  /**
   * When true, getBinder asks the ServiceLookup providers instead of the registry, and
   * getInterface returns a binder that already implements IInterface without casting; volatile
   * because it is read outside the lock.
   */
  public static volatile boolean useLocal = false;
  public static Object lock = new Object();
  /**
   * True from the start of a bind attempt until disconnection or a failed bindService, so
   * getRemoteRegistry starts binding only once.
   */
  public static boolean bound = false;

  public static ServiceConnection connection = new ServiceConnection()
  {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder)
    {
      synchronized (ActionItem.getLock())
      {
        ActionItem.setBinding(true);
      }
      if (binder != null)
      {
        // A non-null binder is published in remoteRegistry, where the next getRemoteRegistry
        // adopts it.
        IServiceRegistry serviceRegistry = IServiceRegistry.Stub.asInterface(binder);
        synchronized (ActionItem.getLock())
        {
          ActionItem.remoteRegistry = serviceRegistry;
          return;
        }
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName)
    {
      synchronized (ActionItem.getLock())
      {
        // Both fields reset, so the next getRemoteRegistry call binds again.
        ActionItem.remoteRegistry = null;
        ActionItem.setBinding(false);
        return;
      }
    }
  };
  public static IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient()
  {
    @Override
    public final void binderDied()
    {
      synchronized (ActionItem.getLock())
      {
        // The whole name cache is dropped too, so each later getBinder goes through a fresh
        // registry.
        ActionItem.registry = null;
        ActionItem.getCache().clear();
        return;
      }
    }
  };

  public static <TS extends IInterface> TS getInterface(Context context, String name, IInterfaceCast interfaceCast)
  {
    if (context.getApplicationContext() != null)
      context = context.getApplicationContext();
    // A null result gets one retry and a binder failing pingBinder gets another; the third result
    // is used as is.
    IBinder binder = getBinder(context, name);
    if (binder == null)
      binder = getBinder(context, name);
    if ((binder != null) && (!binder.pingBinder()))
      binder = getBinder(context, name);
    // Null when nothing was found.
    return binder != null ? (useLocal) && (binder instanceof IInterface) ? (TS)binder : interfaceCast.cast(binder) : null;
  }

  // Returns the cached registry, or binds the service and asks the content provider for it
  public static IServiceRegistry getRemoteRegistry(Context context)
  {
    IServiceRegistry serviceRegistry;
    // Prefers the current registry, otherwise adopts whatever the service connection has
    // delivered.
    synchronized (lock)
    {
      serviceRegistry = registry;
      if (serviceRegistry == null)
      {
        serviceRegistry = remoteRegistry;
        registry = serviceRegistry;
      }
    }
    IServiceRegistry result = null;
    if (serviceRegistry == null)
    {
      boolean shouldBind;
      // Only the first caller while unbound starts bindService (flag 1 is BIND_AUTO_CREATE); a
      // throwing bind clears the flag so a later call can retry.
      synchronized (lock)
      {
        if (bound)
        {
          shouldBind = false;
        }
        else
        {
          bound = true;
          shouldBind = true;
        }
      }
      if (shouldBind)
      {
        try
        {
          context.bindService(new Intent(context, BinderService.class), connection, 1);
        }
        catch (Exception e)
        {
          synchronized (lock)
          {
            bound = false;
          }
        }
      }
      IBinder binder;
      try
      {
        // The content provider is queried even while binding is pending, so a registry can arrive
        // synchronously before onServiceConnected.
        Uri uri = Uri.parse(StringDecoder.decode("") + BinderProvider.getAuthority(context));
        Bundle bundle = context.getContentResolver().call(uri, StringDecoder.decode(""), null, null);
        if (bundle != null)
        {
          // Where Bundle supports binders the binder is read directly; otherwise it is wrapped in
          // a RemoteBinder parcelable, whose class loader must be set before unparceling.
          if (supportsBundleBinder())
          {
            binder = bundle.getBinder(StringDecoder.decode(""));
          }
          else
          {
            bundle.setClassLoader(RemoteBinder.class.getClassLoader());
            binder = ((RemoteBinder)bundle.getParcelable(StringDecoder.decode(""))).binder;
          }
        }
        else
        {
          binder = null;
        }
      }
      catch (Exception e)
      {
        // Any provider failure leaves binder null, so the code falls back to remoteRegistry below.
        binder = null;
      }
      if (binder != null)
        serviceRegistry = IServiceRegistry.Stub.asInterface(binder);
      synchronized (lock)
      {
        if (serviceRegistry == null)
          serviceRegistry = remoteRegistry;
        registry = serviceRegistry;
      }
    }
    if (serviceRegistry != null)
    {
      try
      {
        // linkToDeath throws if the registry's process is already dead, and such a registry is
        // discarded.
        serviceRegistry.asBinder().linkToDeath(deathRecipient, 0);
      }
      catch (Exception e)
      {
        serviceRegistry = null;
      }
    }
    synchronized (lock)
    {
      // A result is returned only while the shared field is still set, so a registry that died
      // between steps yields null.
      if (serviceRegistry == null)
        registry = null;
      if (registry != null)
        result = serviceRegistry;
      return result;
    }
  }

  public static void addProvider(IBinderProvider provider)
  {
    ServiceLookup.addProvider(provider);
  }

  /**
   * Writes without locking, so callers hold the lock, as both connection callbacks do; returns the
   * value passed.
   */
  public static boolean setBinding(boolean value)
  {
    bound = value;
    return value;
  }

  // Bundle.putBinder is not available on every platform version
  public static boolean supportsBundleBinder()
  {
    // Probes by calling putBinder; any Throwable, such as NoSuchMethodError, means unsupported.
    // The answer is not cached.
    try
    {
      new Bundle().putBinder("", null);
      return true;
    }
    catch (Throwable e)
    {
    }
    return false;
  }

  /**
   * Asks the registry to re-resolve the name and drops the stale cached entry; false for an empty
   * name, a null registry or a remote failure.
   */
  public static boolean releaseBinder(IServiceRegistry serviceRegistry, String name)
  {
    if (TextUtils.isEmpty(name))
      return false;
    if (serviceRegistry == null)
      return false;
    try
    {
      serviceRegistry.refreshService(name);
      synchronized (lock)
      {
        binderCache.remove(name);
        return true;
      }
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public static IBinder getBinder(Context context, String name)
  {
    IBinder binder;
    synchronized (lock)
    {
      binder = binderCache.get(name);
    }
    // A cached binder is reused only while its process is alive.
    if ((binder != null) && (binder.isBinderAlive()))
      return binder;
    if (useLocal)
    {
      // In local mode the provider result is cached even when null, and no death link is made.
      IBinder localBinder = ServiceLookup.lookup(context, name);
      synchronized (lock)
      {
        binderCache.put(name, localBinder);
        return localBinder;
      }
    }
    IServiceRegistry serviceRegistry = getRemoteRegistry(context);
    if (serviceRegistry == null)
      return null;
    try
    {
      binder = serviceRegistry.getBinder(name);
      // A null from the registry triggers one refresh and a second request.
      if ((binder == null) && (releaseBinder(serviceRegistry, name)))
        binder = serviceRegistry.getBinder(name);
      if (binder != null)
      {
        // Each binder gets its own listener, which evicts only its name when it dies.
        binder.linkToDeath(new BinderDeathListener(name), 0);
        synchronized (lock)
        {
          binderCache.put(name, binder);
        }
      }
    }
    catch (Exception e)
    {
    }
    // If linkToDeath throws, the fetched binder is still returned but not cached.
    return binder;
  }

  public static LruCache<String, IBinder> getCache()
  {
    return binderCache;
  }

  public static Object getLock()
  {
    return lock;
  }

  public static abstract interface IBinderProvider
  {
    /**
     * Returns a binder for the name, or null so the next provider is asked.
     */
    public abstract IBinder provide(Context context, String name);
  }

  public static abstract interface IInterfaceCast
  {
    /**
     * Turns a raw binder into the typed interface the caller wants.
     */
    public abstract <TS extends IInterface> TS cast(IBinder binder);
  }

  public static final class BinderDeathListener
    implements IBinder.DeathRecipient
  {
    public String name = null;

    public BinderDeathListener(String name)
    {
      this.name = name;
    }

    @Override
    public final void binderDied()
    {
      synchronized (ActionItem.getLock())
      {
        ActionItem.getCache().remove(this.name);
        return;
      }
    }
  }
}
