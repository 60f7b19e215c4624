package app.pool;

public abstract class StateVerifier {
    //Sets whether the object has been recycled.
    public abstract void setRecycled(boolean isRecycled);

    //If the given resource has been recycled (passed to
    // an Object Pool but not yet returned via a factory method) , throws an
    // Exception.
    public abstract void throwIfRecycled();

    //默认的校验
    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }
    public StateVerifier() {}

    public static class DefaultStateVerifier extends StateVerifier {
        //抽象函数实现
        //是否已被回收(放回对象池)
        public volatile boolean isReleased;

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            // Throws from the moment an object is released until the pool hands it out again.
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
