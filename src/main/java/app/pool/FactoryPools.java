/*
 * Wraps an androidx Pools.Pool so that acquire asks the delegate first and falls back to the
 * Factory when the delegate is empty. release runs the Resetter and then hands the object back to
 * the delegate. For Poolable objects, the StateVerifier is marked recycled on release and unmarked
 * on acquire, so throwIfRecycled can detect use after release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    //空的重置行为
    public static final Resetter<Object> NO_OP_RESETTER =
        new Resetter<Object>() {
            @Override
            public void reset(Object object) {
                // Do nothing.
            }
        };

    /**
     * A resettable and reusable instance.
     */
    public interface Poolable {
        StateVerifier getVerifier();
    }

    public interface Factory<T> {
        //包装一个任意类对象的生成器
        T create();
    }

    /**
     * An optional interface that can be used to reset an reusable instance before it is returned to
     * the pool.
     *
     * @param <T> The type of the reused class
     */
    public interface Resetter<T> {
        //包装一个任意类对象的重置行为
        void reset(T object);
    }

    //使用空重置者包装对象池
    public static <T extends Poolable> Pools.Pool<T> wrapPool(
            Pools.Pool<T> pool, Factory<T> factory) {
        // Poolable objects get no reset step of their own; only their verifier flag changes.
        return createPool(pool, factory, noOpResetter());
    }

    //用对象池、工厂和重置者包装成工厂对象池
    public static <T> Pools.Pool<T> createPool(
            Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noOpResetter() {
        // One shared instance serves every type; the unchecked cast holds because reset never
        // reads its argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T extends Poolable> Pools.Pool<T> createBoundedPool(
            int size, Factory<T> factory) {
        // SynchronizedPool keeps at most size idle objects behind a lock; once it is empty,
        // acquire creates new objects through the factory.
        return wrapPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    //返回默认大小(20)的列表对象池
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    //创建指定大小的列表对象池,归还时清空列表
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return createPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Cleared on release so the next acquire hands out an empty list.
                        object.clear();
                    }
                });
    }

    //对象工厂池
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            //得到一个对象
            T result = delegate.acquire();
            //池中没有对象
            if (result == null) {
                //创建数据对象
                result = factory.create();
                // Logs only when verbose logging is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Runs for both pooled and newly created objects, so a freshly made Poolable also
            // starts unflagged.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(false /*recycled*/);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true /*recycled*/);
            }
            //重置后放回池中
            resetter.reset(instance);
            // Reset and flagging happen before the delegate is asked, so an object rejected by a
            // full pool is still reset and flagged; release then returns false and the object is
            // simply not kept.
            return delegate.release(instance);
        }
    }
}
