/*
 * Resolves binders in-process from a list of registered providers and serves them through
 * LocalRegistry, an IServiceRegistry implementation. lookup asks the providers in registration
 * order. LocalRegistry.refreshService stores each binder it finds in a static LRU cache. getBinder
 * only reads that cache, so a name stays null until it is refreshed. Death listeners evict entries
 * whose process dies.
 */
package app.binder;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.cache.ipc.RemoteSettings;
import util.collection.LruCache;

public final class ServiceLookup
{
  public static final List<ActionItem.IBinderProvider> providers = new ArrayList<>(6);
  public static LocalRegistry instance;

  static
  {
    // Runs once, when the class is first initialised.
    RemoteSettings.reset(null);
  }

  public static void addProvider(ActionItem.IBinderProvider provider)
  {
    synchronized (providers)
    {
      providers.add(provider);
      return;
    }
  }

  // Asks each registered provider in turn and returns the first binder found
  public static IBinder lookup(Context context, String name)
  {
    // Providers are called while the lock is held, so lookups run one at a time and addProvider
    // waits for them; an empty list or all-null answers give null.
    synchronized (providers)
    {
      IBinder binder = null;
      for (ActionItem.IBinderProvider provider : providers)
      {
        binder = provider.provide(context, name);
        if (binder != null)
          break;
      }
      return binder;
    }
  }

  public static LocalRegistry getInstance(Context context)
  {
    // Lazy singleton created under the class lock; the first caller's context is kept and later
    // contexts are ignored.
    synchronized (LocalRegistry.class)
    {
      if (instance == null)
        instance = new LocalRegistry(context, (byte)0);
    }
    return instance;
  }

  public static class LocalRegistry extends IServiceRegistry.Stub
  {
    /**
     * Static, so every instance shares one cache.
     */
    public static final LruCache<String, IBinder> binders = new LruCache<>();
    public Context context;

    public LocalRegistry(Context context)
    {
      this.context = context;
    }

    public LocalRegistry(Context context, byte marker)
    {
      this(context);
    }

    public static LruCache<String, IBinder> getBinders()
    {
      return binders;
    }

    @Override
    public final void refreshService(String name)
    {
      // An empty name is ignored, and a name no provider knows leaves any existing entry in place.
      if (TextUtils.isEmpty(name))
        return;
      synchronized (binders)
      {
        IBinder binder = ServiceLookup.lookup(context, name);
        if (binder != null)
        {
          try
          {
            // If the binder is already dead, linkToDeath throws and nothing is stored.
            binder.linkToDeath(new DeathListener(name), 0);
            binders.put(name, binder);
          }
          catch (Exception e)
          {
          }
        }
        return;
      }
    }

    @Override
    public final IBinder getBinder(String name)
    {
      // Never calls lookup; returns null until refreshService has cached the name.
      return binders.get(name);
    }

    public static final class DeathListener
      implements IBinder.DeathRecipient
    {
      public String name = null;

      public DeathListener(String name)
      {
        this.name = name;
      }

      @Override
      public final void binderDied()
      {
        synchronized (ServiceLookup.LocalRegistry.getBinders())
        {
          ServiceLookup.LocalRegistry.getBinders().remove(this.name);
          return;
        }
      }
    }
  }
}
