/*
 * Runnable that delivers a result for a request code: it looks up a key in registry.b, removes it
 * from registry.e, and passes the value to the callback held for that key in registry.f. With no
 * entry or callback, it removes the key from registry.h and keeps the value in registry.g.
 */
package d.a;

import androidx.activity.ComponentActivity$b;

public class b_2 implements Runnable {
    public final ComponentActivity$b h;
    public final int f;
    public final d.a.g.g.a.a_2 g;

    @Override
    public void run() {
        d.a.g.d_2 registry = this.h;
        int requestCode = this.f;
        Object result = this.g.a;
        String key = registry.b.get(requestCode);
        // An unmapped request code leaves every map untouched.
        if (key != null) {
            registry.e.remove(key);
            d.a.g.d_2.b_2 callbackEntry = registry.f.get(key);
            if (callbackEntry != null) {
                d.a.g.b_2 callback = callbackEntry.a;
                if (callback != null) {
                    callback.a(result);
                    return;
                }
            }
            // no callback registered for this key: store the result
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }

    public b_2(ComponentActivity$b registry, final int requestCode, final d.a.g.g.a.a_2 result) {
        this.h = registry;
        this.f = requestCode;
        this.g = result;
    }
}
