package app.mvi2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Holder of a view model's one-off events: each event reaches the observer once, and events sent
 * while nobody observes wait in order until an observer is active.
 *
 * Written in Java so that Kotlin callers keep the {@code value} property of MutableLiveData while
 * setValue is overridden here.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    private final LinkedList<T> pending = new LinkedList<>();

    private final Map<Observer<? super T>, Observer<T>> forever = new HashMap<>();

    private boolean delivering = false;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, event -> deliver(observer, event));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = event -> deliver(observer, event);
        forever.put(observer, wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = forever.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private void deliver(Observer<? super T> observer, T event) {
        if (delivering) {
            delivering = false;
            observer.onChanged(event);
            if (!pending.isEmpty()) {
                setValue(pending.poll());
            }
        }
    }

    @Override
    public void setValue(T value) {
        // While an earlier event still waits for its observer, the new one queues behind it.
        if (delivering) {
            pending.offer(value);
        } else {
            delivering = true;
            super.setValue(value);
        }
    }

    public void send(T event) {
        postEvent(event);
    }

    public void emit(T event) {
        postEvent(event);
    }

    public void post(T event) {
        postEvent(event);
    }

    public void update(T event) {
        postEvent(event);
    }

    private void postEvent(T event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(event));
        }
    }
}
