// Stand-in for AndroidX lifecycle's LiveData: posts values to the main thread and hands each new version to its observers once.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import app.tasks.TaskRunnable;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData = NOT_SET;
    public int mVersion = -1;
    public final Map<Observer<? super T>, Integer> observers = new LinkedHashMap<>();

    public void observeForever(Observer<? super T> observer) {
        observers.put(observer, -1);
    }

    public void postValue(T value) {
        boolean post;
        synchronized (mDataLock) {
            post = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(7, this));
        }
    }

    public static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /**
     * The initiator is ignored and every observer behind mVersion is called, whereas AndroidX
     * notifies only the initiator when one is passed.
     */
    @SuppressWarnings("unchecked")
    public void dispatchingValue(Observer<? super T> initiator) {
        for (Map.Entry<Observer<? super T>, Integer> e : observers.entrySet()) {
            if (e.getValue() < mVersion) {
                e.setValue(mVersion);
                e.getKey().onChanged((T) mData);
            }
        }
    }
}
