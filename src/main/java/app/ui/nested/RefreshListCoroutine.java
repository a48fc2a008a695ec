package app.ui.nested;

import android.util.Log;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$RefreshListCoroutine$doInBackground$2", f = "SolNestedFileFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshListCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final DefListScope holder;



    @Override
    public Object b(Object obj, Object obj2) {
        b.a.y scope = (b.a.y) obj;
        f.f.d_2 continuation = (f.f.d_2) obj2;
        DefListScope holder = this.holder;
        if (continuation != null) {
            continuation.getContext();
        }
        e.e.b.c.a.w0(f.d_2.a);
        try {
            Log.i("checkRefre", "setUserVisibleHint: inside refresh 111 ");
            // An empty list skips the loop. size is read once, so items appended during the pass
            // are not visited.
            int size = holder.getDefList().size();
            if (size > 0) {
                int i = 0;
                do {
                    int i2 = i + 1;
                    if (holder.getDefList().get(i).enabled) {
                        holder.getDefList().get(i).enabled = false;
                    }
                    if (i2 >= size) {
                        return "GotResult";
                    }
                    i = i2;
                } while (true);
            }
        } catch (Exception e2) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e2));
        }
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        DefListScope holder = this.holder;
        try {
            Log.i("checkRefre", "setUserVisibleHint: inside refresh 111 ");
            int size = holder.getDefList().size();
            if (size > 0) {
                int i = 0;
                do {
                    int i2 = i + 1;
                    if (holder.getDefList().get(i).enabled) {
                        holder.getDefList().get(i).enabled = false;
                    }
                    if (i2 >= size) {
                        return "GotResult";
                    }
                    i = i2;
                } while (true);
            }
            return "GotResult";
        } catch (Exception e2) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e2));
            return "GotResult";
        }
    }

    public RefreshListCoroutine(DefListScope defListScope, f.f.d_2<? super RefreshListCoroutine> d_2) {
        super(2, (f.f.d_2) d_2);
        this.holder = defListScope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> d_2) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new RefreshListCoroutine(this.holder, (f.f.d_2) d_2);
    }
}
