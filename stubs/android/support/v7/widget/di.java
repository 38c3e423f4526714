// Stand-in for the support library's RecyclerView adapter (ProGuard-renamed "di"), which no registry
// serves under this name: a() counts the items, a(ViewGroup) makes a holder, a(ef, int) binds one.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class di {

    /** The registered observers; a.a() tells them that the data changed. */
    public final dj a = new dj();

    public abstract int a();

    public abstract ef a(ViewGroup parent);

    public abstract void a(ef holder, int position);

    /** Registers an observer that is told of every change. */
    public final void a(dk observer) {
        a.a(observer);
    }
}
