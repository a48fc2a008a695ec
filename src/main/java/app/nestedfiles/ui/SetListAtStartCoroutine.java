package app.nestedfiles.ui;

import android.util.Log;

public final class SetListAtStartCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public final ListFetchScope owner;


    public SetListAtStartCoroutine(ListFetchScope owner,f.f.d_2<? super SetListAtStartCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.owner=owner;
    }



    /**
     * Unlike SelectAllCoroutine, this runs f on this same instance rather than a new one. p22 is
     * read only for its context.
     */
    @Override
    public Object b(Object p1, Object p2) {
        b.a.y p11 = (b.a.y) p1;
        f.f.d_2 p22 = (f.f.d_2) p2;
        if (p22 != null) {
            p22.getContext();
        }
        return this.f(f.d_2.a);
    }


    @Override
    public final Object f(Object $result) {
        e.e.b.c.a.w0($result);
        try {
            int i = 0;
            // The size is read once. The do-while runs only when size > 0, so an empty defList
            // adds nothing.
            int size = this.owner.getDefList().size();
            if (size > 0) {
                do {
                    int i2 = i + 1;
                    // Every enabled item is appended to the fragment's selectedFiles with no
                    // duplicate check, so running this twice adds the same items twice.
                    if (this.owner.getDefList().get(i).enabled) {
                        this.owner.activity.selectedFiles.add(this.owner.getDefList().get(i));
                    }
                    i = i2;
                } while (i2 < size);
            }
            Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ");
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListAtStartCoroutine(this.owner, (f.f.d_2) completion);
    }
}
